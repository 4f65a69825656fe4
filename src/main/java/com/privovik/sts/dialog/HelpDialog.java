package com.privovik.sts.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.R;

/**
 * Help of one form field. code is the field's help code (pinyin of screen title + "_" + pinyin of
 * field title, one of the codes synced by get_all_help); its text is the server page
 * help/&lt;code&gt;.html, shown in a WebView.
 */
public class HelpDialog extends DialogFragment {

    public static HelpDialog create(boolean darkTheme, int accentColor, String code) {
        HelpDialog dialog = new HelpDialog();
        Bundle args = new Bundle();
        args.putBoolean("dark_theme", darkTheme);
        args.putInt("accent_color", accentColor);
        args.putString("code", code);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.loadUrl(NetWork.HTTP_ROOT + "help/" + getArguments().getString("code") + ".html");
        return new MaterialDialog.Builder(getActivity())
                .theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT)
                .title("帮助")
                .customView(webView, false)
                .positiveText(R.string.dialog_ok)
                .positiveColor(getArguments().getInt("accent_color"))
                .build();
    }
}
