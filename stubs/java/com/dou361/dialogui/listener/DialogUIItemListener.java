/*
 * Stand-in for DialogUI (com.dou361.dialogui): callback of the choice dialogs built by
 * DialogUIUtils, fired with the text and position of the chosen item.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);
}
