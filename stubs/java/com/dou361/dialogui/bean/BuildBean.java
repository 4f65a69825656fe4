/*
 * Stand-in for DialogUI (com.dou361.dialogui): holds a dialog made by DialogUIUtils until the
 * caller shows it; show() shows the real android Dialog and returns it.
 */
package com.dou361.dialogui.bean;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dou361.dialogui.DialogUIUtils;

public class BuildBean {

    public Dialog dialog;
    /** Click handler of the two alert buttons, kept so the buttons can be renamed. */
    public DialogInterface.OnClickListener buttonListener;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Renames the two buttons of an alert dialog; an empty text hides that button. */
    public BuildBean setBtnText(CharSequence positive, CharSequence negative) {
        if (dialog instanceof AlertDialog) {
            AlertDialog alert = (AlertDialog) dialog;
            alert.setButton(DialogInterface.BUTTON_POSITIVE, positive, buttonListener);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, negative, buttonListener);
        }
        return this;
    }

    public Dialog show() {
        DialogUIUtils.showDialog(dialog);
        return dialog;
    }
}
