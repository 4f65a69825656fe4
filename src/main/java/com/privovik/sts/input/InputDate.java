/*
 * A date field. In display mode it shows the value as plain text. In edit mode it shows bordered
 * text with a drop-down icon, and tapping either the row or the icon opens a DatePicker seeded
 * with info's title and current value. A non-null result from the picker goes through setValue,
 * which updates the field, info and the visible text. verification checks the visible text rather
 * than the stored value.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.R;
import com.privovik.sts.utils.ToastUtil;

public class InputDate extends InputBox {

    ImageButton btn_select;
    TextView txt_value;
    DatePicker dialog;

    public InputDate(Context context) {
        super(context);
    }

    public InputDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.DATE;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public Object getValue() {
        return super.getValue();
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        refresh();
    }

    public void refresh() {
        super.refresh();
        // Display mode reads the value field, so a null value leaves the text empty.
        if (info.isDisplay()) {//初始化查看控件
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
            if (value != null)
                txt_value.setText(value.toString());

            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }

            RelativeLayout layout = new RelativeLayout(getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            txt_value = new TextView(getContext());
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            txt_value.setBackgroundResource(R.drawable.edt_bg);
            txt_value.setHint(info.getHint());

            // Edit mode calls toString on info's value, so info must hold a non-null value here
            // and again when the picker opens.
            if (StringUtil.isEmpty(info.getValue().toString())) {
                txt_value.setText("");
            } else {
                txt_value.setText(info.getValue().toString());
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            txt_value.setLayoutParams(layoutParams);
            layout.addView(txt_value);

            btn_select = new ImageButton(getContext());
            btn_select.setBackgroundDrawable(null);
            btn_select.setImageResource(R.mipmap.ic_input_down);
            // There is no right padding, so the icon sits flush at the right edge where
            // ALIGN_PARENT_RIGHT places it.
            btn_select.setPadding(padding_v, padding_v, 0, padding_v);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btn_select.setLayoutParams(layoutParams2);
            layout.addView(btn_select);

            // The row and the button get the same handler body. inputClickListener runs before the
            // picker appears, and each click creates a new DatePicker and keeps it in dialog.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputClickListener != null) {
                        inputClickListener.onInputClickBefore(InputDate.this);
                    }

                    dialog = new DatePicker(getContext(), info.getTitle(), info.getValue().toString(), new EventFinish() {
                        @Override
                        public void onFinish(Object newDate) {
                            // A null result leaves the value and the text unchanged.
                            if (newDate != null) {
                                InputDate.this.setValue(newDate);
                            }
                        }
                    });
                    dialog.show();
                }
            });
            btn_select.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (inputClickListener != null) {
                        inputClickListener.onInputClickBefore(InputDate.this);
                    }

                    dialog = new DatePicker(getContext(), info.getTitle(), info.getValue().toString(), new EventFinish() {
                        @Override
                        public void onFinish(Object newDate) {
                            if (newDate != null) {
                                InputDate.this.setValue(newDate);
                            }
                        }
                    });
                    dialog.show();
                }
            });

            addView(layout);
            // Calls the override in the base class, which also shows the next non-input sibling in
            // an InputForm.
            setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setValue(Object obj) {
        // The base may keep the old value when the change listener vetoes, but info and the text
        // still take obj. obj must not be null, because toString is called on it.
        super.setValue(obj);
        info.setValue(obj);
        if (txt_value != null) {
            txt_value.setText(obj.toString());
        }
    }

    @Override
    public boolean verification() {
        boolean ok = true;
        // Reads txt_value, which refresh creates in both modes, so refresh must have run. Text
        // made only of whitespace counts as empty.
        if (required && txt_value.getText().toString().trim().equals("")) {
            ok = false;
            ToastUtil.show(getContext(), info.getTitle() + "不能为空，请选择");
        }
        return ok;
    }


}
