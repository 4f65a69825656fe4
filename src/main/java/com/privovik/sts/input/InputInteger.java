/*
 * Integer input shown either as read-only text or as a single-line numeric edit box. The edit box
 * is limited to max_length characters and, when max is positive, clamped to max while typing.
 * setBaseParams reads the limits from params and then calls refresh to build the views. getValue
 * parses the trimmed text into value before deferring to the base getValue. Every text change may
 * clamp the text, then reports getValue to the result listener. verification checks only the edit
 * box.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.sts.R;

/**
 * 输入框--整型
 */

public class InputInteger extends InputBox {

    /**
     * A default of 10 characters, replaced by params[0] when params is set.
     */
    int max_length = 10;
    /**
     * 0 means no upper limit; replaced by params[1] when present.
     */
    int max = 0;

    TextView txt_value;
    EditText edt_value;

    public InputInteger(Context context) {
        super(context);
    }

    public InputInteger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        this.inputType = InputType.INTEGER;
    }

    @Override
    public Object getValue() {

        String s;
        if (info.isDisplay()) {
            s = txt_value.getText().toString().trim();
        } else {
            s = edt_value.getText().toString().trim();
        }

        // Empty, non-numeric or out-of-int-range text gives 0; for example "9999999999" fits the
        // 10-character limit but overflows int, so it reads as 0.
        int v = 0;
        try {
            v = Integer.parseInt(s);
        } catch (Exception ex) {

        }
        // The parsed number is stored before the base getValue is called.
        this.value = v;
        return super.getValue();
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);

        if (info.getParams() != null) {
            // Each param is cast to int by unboxing, so it must be an Integer or a
            // ClassCastException is thrown.
            max_length = (int) info.getParams()[0];
            if (info.getParams().length > 1) {
                max = (int) info.getParams()[1];
            }
        }
        // refresh runs after the limits are read, so the length filter and clamp use them.
        refresh();
    }


    @Override
    public void refresh() {
        super.refresh();
        if (info.isDisplay()) {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            // The info value must be non-null, since toString is called on it.
            txt_value.setText(info.getValue().toString());
            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            edt_value = new EditText(getContext());
            edt_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            edt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            edt_value.setTextColor(Color.BLACK);
            edt_value.setTextSize(value_font_size);
            // A stored 0 shows as empty text so the hint is visible; getValue still reads the
            // empty text as 0.
            edt_value.setText(info.getValue().toString().equals("0") ? "" : info.getValue().toString());
            edt_value.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            edt_value.setBackgroundResource(R.drawable.edt_bg);
            edt_value.setHint(info.getHint());
            // Replaces any earlier filters with just the length limit.
            edt_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_length)});
            edt_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Parsed as long, so text beyond int range still compares with max; with max
                    // 100, typing "150" becomes "100" with the cursor at the end.
                    if (max > 0) {
                        long v = 0;
                        try {
                            v = Long.parseLong(s.toString());
                        } catch (Exception ex) {

                        }
                        if (v > max) {
                            s = max + "";
                            // setText runs this watcher again with the clamped text, which is not
                            // above max, so the repeat ends there.
                            edt_value.setText(s);
                            edt_value.setSelection(s.length());
                        }
                    }

                    // Runs on every change, including the repeat caused by clamping, so the
                    // listener can see the same value twice.
                    if (resultListener != null) {
                        resultListener.onGetResult(getValue());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            if (info.getFocusChangeListener() != null) {
                edt_value.setOnFocusChangeListener(info.getFocusChangeListener());
            }
            edt_value.setSingleLine();
            addView(edt_value);
        }
    }

    public EditText getEdt_value() {
        return edt_value;
    }

    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
        if (info.isDisplay()) {
            txt_value.setText(obj.toString());
        } else {
            // Uses the same zero-as-empty display as refresh; obj must be non-null.
            edt_value.setText(obj.toString().equals("0") ? "" : obj.toString());
        }
    }

    @Override
    public boolean verification() {
        // Only empty edit text fails; "0" passes, and display mode passes because edt_value is
        // null there.
        boolean result = false;
        if (required && edt_value != null) {
            if (edt_value.getText().toString().trim().equals("")) {
                Toast.makeText(getContext(), info.getTitle() + "不能为空，请填写", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

}
