/*
 * Stand-in for DialogUI (com.dou361.dialogui): builds the app's alert, input, choice, bottom-sheet
 * and custom-view dialogs as real android dialogs made in code, and reports the buttons, the typed
 * texts and the chosen items to the DialogUIListener / DialogUIItemListener callbacks.
 */
package com.dou361.dialogui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.dou361.dialogui.listener.OnDialogKeyListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class DialogUIUtils {

    /** The dialog shown last, closed by dismiss() without arguments. */
    private static WeakReference<Dialog> lastShown;

    public static BuildBean showMdAlert(Activity activity, CharSequence title, CharSequence msg,
                                        DialogUIListener listener) {
        return showMdAlert(activity, title, msg, true, true, listener);
    }

    public static BuildBean showMdAlert(Activity activity, CharSequence title, CharSequence msg,
                                        boolean cancelable, boolean outsideTouchable,
                                        final DialogUIListener listener) {
        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener == null) {
                    return;
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onPositive();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    listener.onNegative();
                }
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", buttons)
                .setNegativeButton("取消", buttons)
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        BuildBean bean = new BuildBean(dialog);
        bean.buttonListener = buttons;
        return bean;
    }

    public static BuildBean showSingleChoose(Activity activity, CharSequence title, int defaultChosen,
                                             final CharSequence[] words, final DialogUIItemListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(words, defaultChosen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemClick(words[which], which);
                        }
                    }
                })
                .create();
        return new BuildBean(dialog);
    }

    public static BuildBean showMdBottomSheet(Context context, boolean isVertical, CharSequence title,
                                              final List<TieBean> datas, int columnsNum,
                                              final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 12);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTextColor(0xFF333333);
            titleView.setPadding(pad, pad, pad, pad);
            root.addView(titleView);
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(isVertical ? Math.max(1, columnsNum) : Math.max(1, datas == null ? 1 : datas.size()));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public Object getItem(int position) {
                return datas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                TieBean bean = datas.get(position);
                tv.setText(bean.getTitle());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTextColor(bean.isSelect() ? 0xFF3296FA : 0xFF484848);
                int p = dp(parent.getContext(), 12);
                tv.setPadding(p, p, p, p);
                return tv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(datas.get(position).getTitle(), position);
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setTextColor(0xFF888888);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return new BuildBean(dialog);
    }

    public static BuildBean showCustomAlert(Context context, View contentView) {
        return showCustomAlert(context, contentView, Gravity.CENTER, true, true);
    }

    public static BuildBean showCustomAlert(Context context, View contentView, int gravity,
                                            boolean cancelable, boolean outsideTouchable) {
        return showCustomAlert(context, contentView, gravity, cancelable, outsideTouchable, null);
    }

    public static BuildBean showCustomAlert(Context context, View contentView, int gravity,
                                            boolean cancelable, boolean outsideTouchable,
                                            final OnDialogKeyListener keyListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        if (keyListener != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    return keyListener.keyListener(d, keyCode, event);
                }
            });
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
        }
        return new BuildBean(dialog);
    }

    /**
     * An alert with one text field (a second one when hint2 is given). The positive button hands
     * the texts to onGetInput and then calls onPositive; it leaves the dialog open, so the caller
     * closes it once the input is accepted. The negative button calls onNegative and closes it.
     */
    public static BuildBean showInputTypeAlert(Activity activity, CharSequence title, CharSequence msg,
                                               CharSequence hint1, CharSequence hint2,
                                               int inputType1, int inputType2,
                                               CharSequence positiveText, CharSequence negativeText,
                                               boolean isVertical, boolean cancelable, boolean outsideTouchable,
                                               final DialogUIListener listener) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(activity, 20);
        box.setPadding(pad, dp(activity, 8), pad, 0);
        final EditText input1 = newInput(activity, hint1, inputType1);
        box.addView(input1);
        final EditText input2;
        if (!TextUtils.isEmpty(hint2)) {
            input2 = newInput(activity, hint2, inputType2);
            box.addView(input2);
        } else {
            input2 = null;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(msg) ? null : msg)
                .setView(box)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegative();
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onGetInput(input1.getText().toString(),
                                    input2 == null ? "" : input2.getText().toString());
                            listener.onPositive();
                        }
                    }
                });
            }
        });
        return new BuildBean(dialog);
    }

    private static EditText newInput(Context context, CharSequence hint, int inputType) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(inputType == 0 ? InputType.TYPE_CLASS_TEXT : inputType);
        return editText;
    }

    /** Shows a dialog and remembers it for dismiss(). */
    public static void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        lastShown = new WeakReference<>(dialog);
        dialog.show();
    }

    /** Closes the dialog shown last, if it is still showing. */
    public static void dismiss() {
        Dialog dialog = lastShown == null ? null : lastShown.get();
        dismiss(dialog);
    }

    public static void dismiss(BuildBean bean) {
        if (bean != null) {
            dismiss(bean.dialog);
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
