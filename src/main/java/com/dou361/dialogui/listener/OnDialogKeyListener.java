/*
 * Callback that receives a dialog's key events and returns a boolean to its caller.
 */
package com.dou361.dialogui.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 描述:返回键执行监听
 */
public interface OnDialogKeyListener {

    boolean keyListener(DialogInterface dialog,int keyCode, KeyEvent event);
}
