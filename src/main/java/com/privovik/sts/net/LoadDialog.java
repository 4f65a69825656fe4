package com.privovik.sts.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privovik.commonlibrary.utils.DensityUtil;

/**
 * Loading dialog: a spinner with "加载中..." that the user cannot cancel. Show/Hide drive one
 * shared dialog; RetrofitService and Http use their own instance per request.
 */
public class LoadDialog extends Dialog {

    private static LoadDialog loadDialog;
    private final Context context;

    public LoadDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int padding = DensityUtil.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dip2px(context, 4));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.BLACK);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Shows the dialog if its context is an activity that is not finishing.
     */
    void open() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            show();
        }
    }

    /**
     * Dismisses the dialog if it is showing and its activity is not destroyed.
     */
    void close() {
        if (isShowing() && !((Activity) context).isDestroyed()) {
            dismiss();
        }
    }

    public static void Show(Context context) {
        Hide();
        loadDialog = new LoadDialog(context);
        loadDialog.open();
    }

    public static void Hide() {
        if (loadDialog != null) {
            loadDialog.close();
            loadDialog = null;
        }
    }
}
