/*
 * Stand-in for the material-dialogs fork (com.afollestad.materialdialogs): the light or dark
 * colour scheme a MaterialDialog is drawn with.
 */
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
