/*
 * Text widget for a free-form remark field, built in one of two modes from its InputInfo. In
 * display mode it shows the stored value in a TextView. An empty value shows a placeholder, and a
 * value longer than 50 characters is cut and followed by a clickable link label that opens a
 * message box with the full value. In edit mode it shows a five-line EditText. setBaseParams takes
 * the required flag and then calls refresh to build the views, and getValue and verification later
 * read back from whichever view that build made.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.R;
import com.privovik.sts.utils.MessageBoxUtil;

public class InputMark extends InputBox {

    public InputMark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputMark(Context context) {
        super(context);
    }

    /**
     * Each refresh creates only one of these two views, chosen by display mode, and setValue and
     * getValue use the one that matches the mode.
     */
    TextView txt_value;
    EditText edt_value;

    @Override
    public void initView() {
        inputType = InputType.MARK;
        super.initView();
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);

        // The first params entry, if present, must be a Boolean required flag: any other type
        // fails the cast, and a null entry fails when it is unboxed. With no params the field is
        // optional.
        if (info.getParams() != null && info.getParams().length > 0) {
            setRequired((Boolean) info.getParams()[0]);
        } else {
            setRequired(false);
        }

        // refresh reads info, so it runs only after the base params and the required flag are
        // stored.
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        this.setGravity(Gravity.TOP);
        if (info.isDisplay()) {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }

            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            // This text stays for non-empty values of 50 characters or fewer. The branch below
            // replaces it for empty or longer values.
            txt_value.setText(("".equals(info.getValue())) ? "无" : (info.getValue().toString()));
            txt_value.setVisibility(GONE);
            if (StringUtil.isEmpty(info.getValue())) {
                txt_value.setText("无");
            } else {
                // Long text is cut to 50 characters with a clickable "more" link
                if (info.getValue().toString().length() > 50) {
                    // Example: a 60-character value keeps characters 0 to 49 and appends the
                    // two-character label at indexes 50 and 51, so the span from 50 to 52 covers
                    // exactly the label.
                    SpannableString sbs = new SpannableString(info.getValue().toString().substring(0, 50) + "更多");
                    sbs.setSpan(new MyUrlSpan(), 50, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txt_value.setText(sbs);
                    // Without LinkMovementMethod the TextView would not pass taps on to the span.
                    txt_value.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            txt_value.setVisibility(View.VISIBLE);
            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            edt_value = new EditText(getContext());
            edt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            edt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            edt_value.setTextColor(Color.BLACK);
            edt_value.setTextSize(value_font_size);
            // The value must be non-null here, because its toString is called directly.
            edt_value.setText(info.getValue().toString());
            edt_value.setBackgroundResource(R.drawable.edt_bg);
            edt_value.setHint(info.getHint());
            edt_value.setGravity(Gravity.TOP);
            edt_value.setLines(5);
            edt_value.setCursorVisible(true);
            addView(edt_value);
        }
    }

    /**
     * Reads info when it is clicked, so the dialog shows the current full value rather than the
     * value at the time the span was made.
     */
    class MyUrlSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            MessageBoxUtil.Show(getContext(), "活动内容", info.getValue().toString(), null);
        }
    }

    @Override
    public void setValue(Object obj) {
        // A null value is ignored and leaves both the shown value and the stored value unchanged.
        if (obj == null)
            return;
        super.setValue(obj);

        // Display text is rebuilt by the same cut-and-link rule as refresh, with an explicit
        // branch that sets short values in full.
        if (info.isDisplay()) {
            if (StringUtil.isEmpty(info.getValue())) {
                txt_value.setText("无");
            } else {
                if (info.getValue().toString().length() > 50) {
                    SpannableString sbs = new SpannableString(info.getValue().toString().substring(0, 50) + "更多");
                    sbs.setSpan(new MyUrlSpan(), 50, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txt_value.setText(sbs);
                    txt_value.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    txt_value.setText(info.getValue().toString());
                }
            }
        } else
            edt_value.setText(obj.toString());
    }

    @Override
    public Object getValue() {
        // In display mode this reads the stored value, not the shown text, which may be the
        // placeholder or the cut text plus the link label.
        if (info.isDisplay())
            value = info.getValue().toString();
        else
            value = edt_value.getText().toString().trim();
        return super.getValue();
    }

    @Override
    public boolean verification() {
        boolean boo = false;
        // getValue runs first and updates the value field, so the equals check sees current text.
        // In edit mode, a box holding only spaces trims to empty and also fails.
        if (isRequired() && (getValue() == null || value.equals(""))) {
            Toast.makeText(getContext(), info.getTitle() + "不能为空，请填写", Toast.LENGTH_SHORT).show();
        } else {
            boo = true;
        }
        return boo;
    }

}
