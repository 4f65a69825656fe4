/*
 * Shows a filter dialog with two select fields, status and sort order, seeded from the values
 * passed in. The chosen values go back through an EventFinish callback. onCreateDialog inflates
 * the form layout and calls bindData to fill it. The positive button reads the form only when it
 * passes verification. The state field is shared: it seeds the status field and is overwritten
 * with the chosen code on confirm.
 */
package com.privovik.sts.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;

import java.util.ArrayList;

/**
 * 筛选条件
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MarketingFilterDialog extends DialogFragment {
    InputForm form;
    /**
     * The status code matches the options built in bindData: -1 for no limit, 1 for valid and 0
     * for expired.
     */
    int state = 1;//状态
    String order = "";//排序方式
    EventFinish event;//注册事件
    Context context;

    /**
     * Only the theme settings go into the fragment arguments; the context, state, order and event
     * are kept in fields.
     */
    public MarketingFilterDialog(Context context, int state, String order, EventFinish event) {
        this.context = context;
        this.state = state;
        this.order = order;
        this.event = event;
        Bundle args = new Bundle();
        args.putBoolean("dark_theme", false);
        args.putInt("accent_color", context.getResources().getColor(R.color.material_teal_500));
        setArguments(args);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View customView;
        try {
            customView = LayoutInflater.from(getActivity()).inflate(R.layout.d_filter, null);
        } catch (InflateException e) {
            throw new IllegalStateException("This device does not support Web Views.");
        }
        // bindData needs form, so it runs only after the view has been inflated and the form
        // found.
        form = (InputForm) customView.findViewById(R.id.d_filter_form);
        bindData();
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .backgroundColorRes(R.color.dialog_bg)
                .theme(Theme.LIGHT)
                .title("筛选")
                .titleColorRes(R.color.dialog_title)
                .titleDividerColorRes(R.color.dialog_line)
                .customView(customView, false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // When verification fails, autoDismiss is switched off so the click leaves
                        // the dialog open for correction. It is switched back on for a valid
                        // submit.
                        if (form.verification()) {
                            dialog.getBuilder().autoDismiss(true);
                            Intent intent = new Intent();
                            // Field 1 holds the chosen InputParams, and its code is returned. For
                            // example, picking the expired option puts state 0 in the intent
                            // extra.
                            state = ((InputParams) form.getValue(1)).getCode();
                            intent.putExtra("state", state);
                            intent.putExtra("order", form.getValue(2).toString());
                            if (event != null) {
                                event.onFinish(intent);
                            }
                        } else {
                            dialog.getBuilder().autoDismiss(false);
                        }
                    }
                })
                .positiveText(R.string.dialog_ok)
                .positiveColorRes(R.color.dialog_positive)
                .negativeText(R.string.dialog_cancel)
                .negativeColorRes(R.color.dialog_negative)
                .build();
        return dialog;
    }

    private void bindData() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        // The status field is optional. Its initial text shows the valid label only for state 1
        // and the expired label for any other state, including -1.
        InputInfo info = new InputInfo(1, "状态", "请选择", state==1 ? "有效" : "已过期", InputType.SELECT).setRequired(false);
        ArrayList<InputParams> params = new ArrayList<>();
        params.add(new InputParams(-1, "不限"));
        params.add(new InputParams(1, "有效"));
        params.add(new InputParams(0, "已过期"));
        info.setParams(params);
        infos.add(info);

        InputInfo info2 = new InputInfo(2, "排序方式", "", order, InputType.SELECT);
        ArrayList<InputParams> params1 = new ArrayList<>();
        // Publish time is marked as the default selected sort option before any match against
        // order is applied.
        params1.add(new InputParams(1, "发布时间").setAll(true).setSelected(true));
        params1.add(new InputParams(2, "过期时间"));

        for (InputParams p : params1) {
            if (p.equals(order)) {
                p.setSelected(true);
            }
        }
        info2.setParams(params1);

        infos.add(info2);

        form.setTitleWidth(DensityUtil.dip2px(context, 80));
        form.setInfos(infos);

        // After the infos are set, box 1 is given the raw state code as its value.
        form.getInputBox(1).setValue(state);
    }
}
