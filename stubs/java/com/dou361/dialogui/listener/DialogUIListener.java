/*
 * Stand-in for DialogUI (com.dou361.dialogui): callbacks of the alert and input dialogs built by
 * DialogUIUtils. onPositive/onNegative fire on the buttons, onGetInput with the typed texts.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {

    public abstract void onPositive();

    public abstract void onNegative();

    public void onGetInput(CharSequence input1, CharSequence input2) {
    }
}
