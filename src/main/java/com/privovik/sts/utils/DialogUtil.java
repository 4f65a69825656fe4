/*
 * Builds the app's modal confirm, choice and input dialogs from inflated layouts and hands the
 * user's answer to an OnResultListener. Every builder follows the same order: inflate the layout,
 * style and fill its views, create the dialog through DialogUIUtils.showCustomAlert, wire the
 * button clicks to the returned BuildBean, then call show(). Most overloads only fill in defaults
 * and forward to one of two styling methods, where 0 for a color or size means keep the layout's
 * own value. Confirm passes null, the chosen item or a map of typed values to the listener before
 * dismissing; cancel only dismisses.
 */
package com.privovik.sts.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.function.scan_return.bean.LogisticsCode;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.utils.adapter.SingleSelectListDialogAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.listener.OnDialogKeyListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogUtil {
    /**
     * 紫色主题的取消和确认dialog的封装；
     *
     * @param context              上下文
     * @param content              提示语
     * @param contentTextColor     提示语字体颜色，传0默认
     * @param isBoldContentText    提示语字体是否加粗 true加粗  false不加粗
     * @param contentTextSize      提示语字体大小，传0就是默认值
     * @param confirmTextBgColor   确认控件背景颜色
     * @param confirmTextColor     确认文字颜色
     * @param cancelTextColor      取消文字颜色
     * @param onDialogResultListener 返回值监听实现里可以接收到是按下了确认按钮。
     */
    public static void showVioletCancelAndConfirm(Context context, String content, int contentTextColor,
                                                  boolean isBoldContentText, float contentTextSize,
                                                  int confirmTextBgColor, int confirmTextColor,
                                                  int cancelTextColor, OnResultListener onDialogResultListener) {
        View v = View.inflate(context, R.layout.violet_cancel_and_confirm_layout, null);
        TextView dialog_content_tv = v.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancel_tv = v.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = v.findViewById(R.id.dialog_confirm_tv);
        // A value of 0 keeps the color from the layout; since 0 is also the int value of a fully
        // transparent color, a transparent text color cannot be requested this way. The same 0
        // rule holds for the size and button colors below.
        if (contentTextColor != 0) {
            dialog_content_tv.setTextColor(contentTextColor);
        }

        // Only false acts here, clearing fake bold on the text paint; true leaves the paint as
        // inflated, so any boldness then comes from the layout itself.
        if (!isBoldContentText) {
            dialog_content_tv.getPaint().setFakeBoldText(false);
        }

        if (contentTextSize != 0) {
            // The size is read in sp, so passing 14 gives 14 scaled pixels and follows the user's
            // font scale setting.
            dialog_content_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        }

        if (confirmTextBgColor != 0) {
            dialog_confirm_tv.setBackgroundColor(confirmTextBgColor);
        }

        if (confirmTextColor != 0) {
            dialog_confirm_tv.setTextColor(confirmTextColor);
        }

        if (cancelTextColor != 0) {
            dialog_cancel_tv.setTextColor(cancelTextColor);
        }

        dialog_content_tv.setText(content);

        // The dialog object must exist before the click listeners are created because both capture
        // build to dismiss it; show() is called only after both buttons are wired.
        BuildBean build = DialogUIUtils.showCustomAlert(context, v, Gravity.CENTER,
                false, false);

        dialog_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so callers must supply a listener; it receives null
                // because the only answer is that confirm was pressed, and it runs before the
                // dialog is dismissed.
                onDialogResultListener.onGetResult(null);
                DialogUIUtils.dismiss(build);
            }
        });

        dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the listener, so a caller learns of a cancel only by getting
                // no callback.
                DialogUIUtils.dismiss(build);
            }
        });

        build.show();
    }

    /**
     * 紫色主题的取消和确认dialog的封装；
     *
     * @param context
     * @param content
     * @param onDialogResultListener 返回值监听实现里可以接收到是按下了确认按钮。
     */
    public static void showVioletCancelAndConfirm(Context context, String content,
                                                  OnResultListener onDialogResultListener) {
        // Passes 0 for every color and the size and true for bold, so the layout's own styling is
        // kept unchanged.
        showVioletCancelAndConfirm(context, content, 0,
                true, 0, 0, 0, 0,
                onDialogResultListener);
    }


    public static void showLogisticsContentDialog(Context context, String content, OnResultListener onResultListener) {
        // Fixed styling with non-bold 14 sp content; each six-digit color string parses to an
        // opaque, hence non-zero, color, so every one of these values is applied rather than
        // falling back to the layout.
        showVioletCancelAndConfirm(context, content, Color.parseColor("#888888"),
                false, 14, Color.parseColor("#ffffff"), Color.parseColor("#5E0D8B"),
                Color.parseColor("#888888"), onResultListener);
    }

    /**
     * 紫色主题的取消和确认dialog的封装；带标题和提示语
     *
     * @param context             上下文
     * @param confirmText         确认控件内容
     * @param confirmTextBgColor  确认控件背景颜色
     * @param confirmTextColor    确认文字颜色
     * @param cancelText          取消控件文字
     * @param cancelTextBgColor   取消控件背景
     * @param cancelTextColor     取消控件文字颜色
     * @param title               标题
     * @param content             提示语
     * @param onResultListener    返回值监听实现里可以接收到是按下了确认按钮。
     * @param onDialogKeyListener 键盘按钮的监听事件
     */
    public static void showVioletCancelAndConfirmTitleAndContent(Context context, String confirmText,
                                                                 int confirmTextBgColor, int confirmTextColor,
                                                                 String cancelText, int cancelTextBgColor, int cancelTextColor,
                                                                 String title, String content, int contentTextColor,
                                                                 OnResultListener onResultListener,
                                                                 OnDialogKeyListener onDialogKeyListener) {
        // Uses a layout with a title view and, unlike the untitled variant, lets the cancel
        // button's background be set as well.
        View v = View.inflate(context, R.layout.judge_dialog_layout, null);
        TextView dialog_title_tv = v.findViewById(R.id.dialog_title_tv);
        TextView dialog_content_tv = v.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancel_tv = v.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = v.findViewById(R.id.dialog_confirm_tv);
        // Button texts are set unconditionally, so passing null or an empty string blanks the
        // label instead of keeping the layout's text.
        dialog_confirm_tv.setText(confirmText);
        dialog_cancel_tv.setText(cancelText);
        // 0 keeps the layout's cancel background, which is what every default-title overload below
        // passes.
        if (cancelTextBgColor != 0) {
            dialog_cancel_tv.setBackgroundColor(cancelTextBgColor);
        }
        if (cancelTextColor != 0) {
            dialog_cancel_tv.setTextColor(cancelTextColor);
        }

        if (confirmTextBgColor != 0) {
            dialog_confirm_tv.setBackgroundColor(confirmTextBgColor);
        }

        if (confirmTextColor != 0) {
            dialog_confirm_tv.setTextColor(confirmTextColor);
        }

        if (contentTextColor != 0) {
            dialog_content_tv.setTextColor(contentTextColor);
        }

        dialog_content_tv.setText(content);
        dialog_title_tv.setText(title);

        // The key listener is handed straight to DialogUIUtils; callers without one reach here
        // with null through the overload below.
        BuildBean build = DialogUIUtils.showCustomAlert(context, v, Gravity.CENTER,
                false, false, onDialogKeyListener);

        dialog_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the untitled dialog, the listener is required, gets null, and runs before
                // the dialog is dismissed.
                onResultListener.onGetResult(null);
                DialogUIUtils.dismiss(build);
            }
        });

        dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(build);
            }
        });

        build.show();
    }

    /**
     * 紫色主题的取消和确认dialog的封装；带标题和提示语
     *
     * @param context            上下文
     * @param confirmText        确认控件内容
     * @param confirmTextBgColor 确认控件背景颜色
     * @param confirmTextColor   确认文字颜色
     * @param cancelText         取消控件文字
     * @param cancelTextBgColor  取消控件背景
     * @param cancelTextColor    取消控件文字颜色
     * @param title              标题
     * @param content            提示语
     * @param onResultListener   返回值监听实现里可以接收到是按下了确认按钮。
     */
    public static void showVioletCancelAndConfirmTitleAndContent(Context context, String confirmText,
                                                                 int confirmTextBgColor, int confirmTextColor,
                                                                 String cancelText, int cancelTextBgColor, int cancelTextColor,
                                                                 String title, String content, int contentTextColor,
                                                                 OnResultListener onResultListener) {
        // Forwards with a null key listener.
        showVioletCancelAndConfirmTitleAndContent(context, confirmText,
                confirmTextBgColor, confirmTextColor, cancelText,
                cancelTextBgColor, cancelTextColor, title,
                content, contentTextColor, onResultListener, null);
    }


    /**
     * 紫色主题的取消和确认dialog的封装；带标题和提示语
     *
     * @param context
     * @param title
     * @param contentHtml
     * @param onDialogResultListener 返回值监听实现里可以接收到是按下了确认按钮。
     */
    public static void showVioletCancelAndConfirmTitleAndContent(Context context, String title,
                                                                 String contentHtml,
                                                                 OnResultListener onDialogResultListener) {
        // Supplies the fixed labels 确定 and 取消 and 0 for every color, so only title and content
        // vary; contentHtml is set as ordinary content text.
        showVioletCancelAndConfirmTitleAndContent(context, "确定",
                0, 0, "取消",
                0, 0, title,
                contentHtml, 0, onDialogResultListener);
    }


    /**
     * 默认的标题和信息，提示窗口
     *
     * @param context
     * @param title
     * @param content
     */
    public static void showDefaultTitleContentDialog(Context context, String title,
                                                     String content, OnResultListener onResultListener) {
        // This overload and the two below share one style: an explicit confirm background and text
        // color, cancel keeping its layout background (0) with its own text color, and a set
        // content color.
        showVioletCancelAndConfirmTitleAndContent(context, "确定",
                Color.parseColor("#ffffff"), Color.parseColor("#5E0D8B"),
                "取消",0, Color.parseColor("#606266"),
                title, content, Color.parseColor("#888888"), onResultListener);
    }

    public static void showDefaultTitleContentDialog(Context context, String title,
                                                     String content, OnResultListener onResultListener,
                                                     OnDialogKeyListener onDialogKeyListener) {
        // Same style, plus a key listener passed through to the dialog.
        showVioletCancelAndConfirmTitleAndContent(context, "确定",
                Color.parseColor("#ffffff"), Color.parseColor("#5E0D8B"),
                "取消",0, Color.parseColor("#606266"),
                title, content, Color.parseColor("#888888"), onResultListener, onDialogKeyListener);
    }

    public static void showDefaultTitleContentDialog(Context context, String confirmText, String cancelText, String title,
                                                     String content, OnResultListener onResultListener) {
        // Same style, but with caller-chosen button labels instead of 确定 and 取消.
        showVioletCancelAndConfirmTitleAndContent(context, confirmText,
                Color.parseColor("#ffffff"), Color.parseColor("#5E0D8B"),
                cancelText,0, Color.parseColor("#606266"),
                title, content, Color.parseColor("#888888"), onResultListener);
    }


    /**
     * 显示单选list dialog
     *
     * @param context
     * @param data
     * @param errorText
     * @param onResultListener
     */
    public static void showSingeSelectListDialog(Context context, String title, ArrayList<InputParams> data,
                                                 String errorText, OnResultListener onResultListener) {
        View view = View.inflate(context, R.layout.single_select_list_dialog_layout, null);
        TextView dialog_title_tv = view.findViewById(R.id.single_select_list_dialog_title_tv);
        RecyclerView mRv = view.findViewById(R.id.single_select_list_dialog_rv);
        TextView cancelTv = view.findViewById(R.id.single_select_list_dialog_cancel_tv);
        TextView confirmTv = view.findViewById(R.id.single_select_list_dialog_confirm_tv);

        dialog_title_tv.setText(title);

        mRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the very list that confirm later scans, so the selection flags read
        // on confirm are those kept on the InputParams items themselves.
        SingleSelectListDialogAdapter adapter = new SingleSelectListDialogAdapter(context, data);
        mRv.setAdapter(adapter);

        BuildBean build = DialogUIUtils.showCustomAlert(context, view, Gravity.CENTER,
                false, false);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans in list order and delivers only the first selected item: with A unselected
                // and B and C both selected, B goes to the listener and the dialog closes.
                for (InputParams inputParams : data) {
                    if (inputParams.isSelected()) {
                        onResultListener.onGetResult(inputParams);
                        DialogUIUtils.dismiss(build);
                        // Returning here keeps the error toast below from firing after a
                        // successful pick.
                        return;
                    }
                }
                // Reached only when no item is selected; the dialog stays open so the user can
                // choose again.
                MyToast.showError(errorText);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(build);
            }
        });

        build.show();
    }

    /**
     * 单个按钮的dialog，这里的点击确定，就关闭dialog并且把返回值传出去。
     *
     * @param context
     * @param title
     * @param content
     * @param confirmText
     * @param onResultListener
     */
    public static void showSingleBtnDialog(Context context, String title, CharSequence content, String confirmText
            , OnResultListener onResultListener) {
        // No cancel view exists in this layout, so the confirm button is the only close handler
        // this method wires.
        View view = View.inflate(context, R.layout.single_btn_dialog_layout, null);
        TextView dialog_title_tv = view.findViewById(R.id.single_btn_dialog_title_tv);
        TextView single_btn_dialog_content_tv = view.findViewById(R.id.single_btn_dialog_content_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.single_btn_dialog_confirm_tv);

        dialog_title_tv.setText(title);
        // content is a CharSequence, so styled text with spans is shown as given rather than
        // flattened to a plain string.
        single_btn_dialog_content_tv.setText(content);
        dialog_confirm_tv.setText(confirmText);

        BuildBean build = DialogUIUtils.showCustomAlert(context, view, Gravity.CENTER,
                false, false);

        dialog_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two-button dialogs, the listener is optional here; with null, confirm
                // only dismisses.
                if (onResultListener != null)
                    onResultListener.onGetResult(null);
                DialogUIUtils.dismiss(build);
            }
        });

        build.show();
    }

    /**
     * 单个按钮的dialog，这里的点击确定，就关闭dialog并且把返回值传出去。
     *
     * @param context
     * @param title
     * @param content
     * @param confirmText
     */
    public static void showSingleBtnDialog(Context context, String title, CharSequence content, String confirmText) {
        // Forwards with no listener, giving an acknowledgement-only dialog.
        showSingleBtnDialog(context, title, content, confirmText, null);
    }


    /**
     * 输入物流信息 dialog
     *
     * @param context
     * @param onResultListener
     */
    public static void showInputLogisticsDialog(Context context, OnResultListener onResultListener) {
        View view = View.inflate(context, R.layout.input_logistics_dialog_layout, null);
        TextView cancelTv = view.findViewById(R.id.input_logistics_cancel_tv);
        TextView confirmTv = view.findViewById(R.id.input_logistics_confirm_tv);
        final EditText nameTv = view.findViewById(R.id.input_logistics_name_tv);
        final EditText codeTv = view.findViewById(R.id.input_logistics_code_tv);


        BuildBean buildBean = DialogUIUtils.showCustomAlert(context, view, Gravity.CENTER, false, false);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(buildBean);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero length, so a value of spaces
                // passes. The company is checked first, so with both fields empty only its error
                // shows, and the dialog stays open either way.
                if (TextUtils.isEmpty(nameTv.getText().toString())) {
                    MyToast.showError("物流公司不能为空");
                    return;
                }
                if (TextUtils.isEmpty(codeTv.getText().toString())) {
                    MyToast.showError("物流单号不能为空");
                    return;
                }

                // The listener gets a map with keys "name" and "code" holding the text exactly as
                // typed, e.g. company X and number 123 give {name=X, code=123}.
                Map<String, String> resultMap = new HashMap<>();
                resultMap.put("name", nameTv.getText().toString());
                resultMap.put("code", codeTv.getText().toString());
                if (onResultListener != null)
                    onResultListener.onGetResult(resultMap);
                DialogUIUtils.dismiss(buildBean);
            }
        });

        buildBean.show();
    }


    /**
     * spinner显示物流选择信息的dialog
     *
     * @param context
     * @param logisticsCodes
     * @param onResultListener
     */
    public static void showSpinnerDialog(Context context, List<LogisticsCode> logisticsCodes, OnResultListener onResultListener) {
        //加载物流dialog
        View view = View.inflate(context, R.layout.spinner_logistics_dialog_layout, null);
        TextView cancelTv = view.findViewById(R.id.spinner_logistics_cancel_tv);
        TextView confirmTv = view.findViewById(R.id.spinner_logistics_confirm_tv);
        final Spinner spinner = view.findViewById(R.id.spinner_logistics_sp);


        // Each LogisticsCode becomes a DictionaryItem with ex_number as code and the shipper name
        // as value, added in the same order as the input list.
        ArrayList<DictionaryItem> params = new ArrayList<>();
        for (LogisticsCode logisticsCode : logisticsCodes) {
            DictionaryItem item = new DictionaryItem();
            item.setCode(logisticsCode.getEx_number());
            item.setValue(logisticsCode.getShipperName());
            params.add(item);
        }
        ScreenSpinnerAdapter screenSpinnerAdapter = new ScreenSpinnerAdapter<>(context, params);
        spinner.setAdapter(screenSpinnerAdapter);
        // Preselects the first entry so confirm has a selection even if the user never touches the
        // spinner.
        spinner.setSelection(0);
        //默认加载首个

        final BuildBean buildBean = DialogUIUtils.showCustomAlert(context, view, Gravity.CENTER, false, false);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(buildBean);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultListener != null)
                    onResultListener.onGetResult(spinner.getSelectedItem());
                DialogUIUtils.dismiss(buildBean);
            }
        });

        buildBean.show();
    }


}
