/*
 * Stand-in for the material-dialogs fork (com.afollestad.materialdialogs): app-wide dialog colours;
 * widgetColor stays 0 until the app sets one.
 */
package com.afollestad.materialdialogs;

public class ThemeSingleton {

    private static ThemeSingleton singleton;

    public int widgetColor;

    public static ThemeSingleton get() {
        if (singleton == null) {
            singleton = new ThemeSingleton();
        }
        return singleton;
    }
}
