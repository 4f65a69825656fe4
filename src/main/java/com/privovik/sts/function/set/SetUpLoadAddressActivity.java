/*
 * Shows the download address screen and restyles its three address texts. onCreate must set the
 * layout and run ButterKnife.inject before initView, because initView reads mAndroid, mIPhone and
 * mComputer. For each text whose content is Spannable, initView adds the one shared
 * NoUnderlineSpan and a new ForegroundColorSpan over the full length.
 */
package com.privovik.sts.function.set;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class SetUpLoadAddressActivity extends BaseActivity{

    @InjectView(R.id.activity_load_address_android)
    TextView mAndroid;

    @InjectView(R.id.activity_load_address_iphone)
    TextView mIPhone;

    @InjectView(R.id.activity_load_address_computer)
    TextView mComputer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_address);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("下载地址");
        // A single NoUnderlineSpan object is created here and attached to all three texts.
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
        initView(noUnderlineSpan);
    }
    private void initView(NoUnderlineSpan noUnderlineSpan) {
        // Spans can only be added in place to text held as a Spannable; text that fails this check
        // is left unstyled.
        if (mAndroid.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) mAndroid.getText();
            // The range runs from 0 to the text length, so it covers every character; an empty
            // text gives an empty range.
            spannable.setSpan(noUnderlineSpan, 0, spannable.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The color comes from parsing a hex string, and each view gets its own span object.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    Color.parseColor("#4093cd"));
            spannable.setSpan(colorSpan, 0, spannable.length(),
                    1);
        }


        // Same steps as for mAndroid.
        if (mIPhone.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) mIPhone.getText();
            spannable.setSpan(noUnderlineSpan, 0, spannable.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    Color.parseColor("#4093cd"));
            spannable.setSpan(colorSpan, 0, spannable.length(),
                    1);
        }

        if (mComputer.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) mComputer.getText();
            spannable.setSpan(noUnderlineSpan, 0, spannable.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    Color.parseColor("#4093cd"));
            spannable.setSpan(colorSpan, 0, spannable.length(),
                    1);
        }
    }
}
