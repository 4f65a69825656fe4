/*
 * Builds and shows a two-button AlertDialog from the values given to the constructor. Click
 * listeners are attached afterwards through the setters. dismiss uses the dialog that showDialog
 * stores, so showDialog must run first.
 */
package com.privovik.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DoubleButtonDialog {
	private Context mContext;
	private Dialog dialog;
	private boolean outTouch;
	private String title, message, leftBtn, rightBtn;
	private DialogInterface.OnClickListener leftBtnOnClick, rightBtnOnClick;

	/**
	 * Note the parameter order: the right button text comes before the left one.
	 */
	public DoubleButtonDialog(Context context, String title, String message, String rightBtn, String leftBtn,
			boolean outTouch) {
		this.mContext = context;
		this.message = message;
		this.title = title;
		this.rightBtn = rightBtn;
		this.leftBtn = leftBtn;
		this.outTouch = outTouch;
	}

	public void setRightBtnOnClick(DialogInterface.OnClickListener rightBtnOnClick) {
		this.rightBtnOnClick = rightBtnOnClick;
	}

	public void setLeftBtnOnClick(DialogInterface.OnClickListener leftBtnOnClick) {
		this.leftBtnOnClick = leftBtnOnClick;
	}

	public void showDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext) {
		};
		// A null title falls back to a fixed default, so the dialog always has a title.
		if (title == null) {
			dialog.setTitle("提示");
		} else {
			dialog.setTitle(title);
		}
		if (message != null) {
			dialog.setMessage(message);
		}
		// Each button is added only when its listener has been set. The right button is the
		// positive one and the left button the negative one.
		if (rightBtnOnClick != null) {
			dialog.setPositiveButton(rightBtn, rightBtnOnClick);
		}
		if (leftBtnOnClick != null) {
			dialog.setNegativeButton(leftBtn, leftBtnOnClick);
		}
		this.dialog = dialog.show();
		this.dialog.setCanceledOnTouchOutside(outTouch);
	}

	public void dismiss() {
		this.dialog.dismiss();
	}

}
