/*
 * A decimal number field. setBaseParams reads an integer-digit limit, a decimal-digit limit and a
 * minimum from the info params. refresh builds a TextView in display mode or a numeric EditText in
 * edit mode; the EditText's text watcher trims input to those limits and reports each accepted
 * edit to the result listener. getValue parses the visible text again on every call.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.sts.R;

public class InputDouble extends InputBox {

    EditText edt_value;
    TextView txt_value;
    double min;

    /**
     * Returns null in display mode or before the first refresh.
     */
    public EditText getEdt_value() {
        return edt_value;
    }

    /**
     * These defaults of 8 integer digits and 2 decimal digits stay in effect when the params are
     * null or too short to replace them.
     */
    int max_integer_length = 8;
    int max_decimal_length = 2;
    View.OnFocusChangeListener focusChangeListener;

    public InputDouble(Context context) {
        super(context);
    }

    public InputDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.DOUBLE;
    }


    @Override
    public Object getValue() {
        // Reads whichever view the current mode built. Text that does not parse, such as an empty
        // field or a lone dot, gives 0.0, and the parsed double replaces value.
        String value;
        if (info.isDisplay()) {
            value = txt_value.getText().toString();
        } else {
            value = edt_value.getText().toString();
        }
        double flt = 0;
        try {
            flt = Double.parseDouble(value);
        } catch (Exception e) {
        }
        this.value = flt;
        return super.getValue();
    }

    @Override
    public void setBaseParams(InputInfo inputParams) {
        super.setBaseParams(inputParams);

        // The params are read as [integer digits, decimal digits, min]. Three or more entries need
        // a Double at index 2. Two entries set min to 0. One entry changes only the integer limit.
        if (inputParams.getParams() != null) {
            Object[] objects = inputParams.getParams();
            if (objects.length > 2) {
                min = (Double) objects[2];
                max_integer_length = (Integer) objects[0];
                max_decimal_length = (Integer) objects[1];
            } else if (objects.length > 1) {
                min = 0;
                max_integer_length = (Integer) objects[0];
                max_decimal_length = (Integer) objects[1];
            } else if (objects.length == 1) {
                min = 0;
                max_integer_length = (Integer) objects[0];
            }
        }

        focusChangeListener = inputParams.getFocusChangeListener();
        refresh();
    }

    public void refresh() {
        super.refresh();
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
            txt_value.setText(info.getValue().toString());

            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            edt_value = new EditText(getContext());
            edt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            edt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            edt_value.setTextColor(Color.BLACK);
            edt_value.setTextSize(value_font_size);
            edt_value.setText(info.getValue().toString());
            edt_value.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);

            edt_value.setBackgroundResource(R.drawable.edt_bg);
            edt_value.setHint(info.getHint());
            edt_value.setSingleLine();
            // Caps the raw length at the integer digits plus the decimal digits plus one for the
            // dot. With the defaults that is 8 + 2 + 1 = 11 characters.
            edt_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_integer_length + max_decimal_length + 1)});

            edt_value.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each correcting branch rewrites the text through setValue, which sets the
                    // EditText and fires this watcher again. The return keeps the listener from
                    // seeing the uncorrected text, and the second run reports the corrected text.
                    if (s.toString().contains(".")) {
                        // Counts the digits after the dot. For 12.345 the dot is at index 2, so 6
                        // - 1 - 2 = 3 exceeds the limit of 2, and the text is cut to the first 2 +
                        // 2 + 1 = 5 characters, giving 12.34.
                        if (s.length() - 1 - s.toString().indexOf(".") > max_decimal_length) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + max_decimal_length + 1);
                            setValue(s);
                            edt_value.setSelection(s.length());
                            return;
                        }
                    } else {
                        // Without a dot, only the integer limit applies. With a limit of 8, a
                        // ninth digit cuts the text back to eight.
                        if (s.length() > max_integer_length) {
                            s = s.toString().subSequence(0, max_integer_length);
                            setValue(s);
                            edt_value.setSelection(s.length());
                            return;
                        }
                    }
                    // A lone dot becomes 0. with the cursor placed after the dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        setValue(s);
                        edt_value.setSelection(2);
                        return;
                    }

                    // A leading zero followed by anything other than a dot is reduced to just 0,
                    // so 05 becomes 0 while 0.5 passes.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                        setValue(s.subSequence(0, 1));
                        edt_value.setSelection(1);
                        return;
                    } else if (resultListener != null) {
                        // getValue parses the EditText, which already holds s at this point.
                        resultListener.onGetResult(getValue());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            if (focusChangeListener != null) {
                edt_value.setOnFocusChangeListener(focusChangeListener);
            }
            addView(edt_value);
        }

    }

    @Override
    public void setValue(Object obj) {
        // The text is written to whichever view the mode built, even when the change listener
        // vetoed the stored value. In edit mode this fires the text watcher again.
        super.setValue(obj);
        if (info.isDisplay()) {
            txt_value.setText(obj.toString());
        } else {
            edt_value.setText(obj.toString());
        }
    }


    @Override
    public boolean verification() {
        boolean ok = true;
        if (required) {

            // Only edit mode is checked, so a display-mode field always passes. Titles that
            // contain 月 get a message with 计划 inserted before the empty-field text.
            if (edt_value != null && !info.isDisplay() && edt_value.getText().toString().trim().equals("")) {
                ok = false;

                if (info.getTitle().contains("月")) {
                    Toast.makeText(getContext(), info.getTitle() + "计划不能为空，请填写", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getContext(), info.getTitle() + "不能为空，请填写", Toast.LENGTH_SHORT).show();

            }
        }
        return ok;
    }

}
