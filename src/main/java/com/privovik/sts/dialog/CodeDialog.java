/*
 * Builds a MaterialDialog around a custom view whose QR code points to a server page for one
 * point. create stores the theme, point name and id in the fragment arguments, and onCreateDialog
 * reads them back, so the dialog can be rebuilt from them after the fragment is recreated.
 */
package com.privovik.sts.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.R;
import com.privovik.sts.utils.ZxingUtils;

/**
 * 注册暗促: the QR code a point's promoter scans to follow the WeChat account and withdraw the
 * promotion reward (the same page as 注册暗促 in the point list), titled with the point name.
 */
public class CodeDialog extends DialogFragment {

    public static CodeDialog create(boolean darkTheme, String pointName, long pointId) {
        CodeDialog dialog = new CodeDialog();
        Bundle args = new Bundle();
        args.putBoolean("dark_theme", darkTheme);
        args.putString("point_name", pointName);
        args.putLong("point_id", pointId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent since MaterialDialog takes the view as its custom view.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.zxing_code_layout, null);
        TextView title = (TextView) customView.findViewById(R.id.code_title);
        title.setText(getArguments().getString("point_name"));
        TextView content = (TextView) customView.findViewById(R.id.code_content);
        content.setText("绑定后，暗促可通过示例微信公众号提现暗促奖励");
        // HTTP_DOWNLOAD ends with a slash, so the path follows directly; point 42 gives the root
        // plus WeChat/web/html/returnWait.html?point_id=42.
        Bitmap bitmap = ZxingUtils.createBitmap(NetWork.HTTP_DOWNLOAD + "WeChat/web/html/returnWait.html?point_id="
                + getArguments().getLong("point_id"));
        ImageView img = (ImageView) customView.findViewById(R.id.code_img);
        img.setImageBitmap(bitmap);
        // false means the custom view is not wrapped in a scroll view; the theme follows
        // dark_theme.
        return new MaterialDialog.Builder(getActivity())
                .theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT)
                .title("注册暗促")
                .customView(customView, false)
                .positiveText(R.string.dialog_ok)
                .build();
    }
}
