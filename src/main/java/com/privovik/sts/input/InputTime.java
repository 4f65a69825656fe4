/*
 * Form input for a clock time, shown either as plain text or as an editable field with a drop-down
 * button. setBaseParams stores the InputInfo and immediately calls refresh, which builds the views
 * for the current mode. In edit mode, tapping either the field's container or the button opens a
 * TimePicker seeded with the stored value. A non-null result goes through setValue, which updates
 * the base value, info and the label, so the next picker opens on it.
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
import com.privovik.sts.R;

public class InputTime extends InputBox {
    TextView txt_value;
    ImageButton btn_select;
    /**
     * Latest picker; a new one replaces it on every tap.
     */
    TimePicker dialog;
    public InputTime(Context context) {
        super(context);
    }

    public InputTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType= InputType.TIME;
        // Centres the title and value vertically in the row.
        this.setGravity(Gravity.CENTER_VERTICAL);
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

    @Override
    public void refresh() {
        super.refresh();
        // Display mode: the title plus the plain text of the inherited value field, which stays
        // blank when that value is null.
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
            if(value!=null)txt_value.setText(value.toString());
            addView(txt_value);
        } else {
            // Edit mode: the value text on the edt_bg background and a right-aligned down-arrow
            // ImageButton, both inside one RelativeLayout.
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            RelativeLayout layout = new RelativeLayout(getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            txt_value = new TextView(getContext());
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            txt_value.setBackgroundResource(R.drawable.edt_bg);
            txt_value.setHint(info.getHint());
            // A null value leaves the field blank so the hint shows; the pickers then open on the
            // current time.
            if(info.getValue()!=null)txt_value.setText(info.getValue().toString());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            txt_value.setLayoutParams(params);
            layout.addView(txt_value);
            btn_select = new ImageButton(getContext());
            // Clearing the background leaves only the arrow icon visible.
            btn_select.setBackgroundDrawable(null);
            btn_select.setImageResource(R.mipmap.ic_input_down);
            btn_select.setPadding(padding_v, padding_v, 0, padding_v);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btn_select.setLayoutParams(layoutParams);
            layout.addView(btn_select);
            // The container and the button use identical handlers, so a tap on either opens the
            // picker; the listener receives this InputTime, not the tapped view.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(inputClickListener!=null)inputClickListener.onInputClickBefore(InputTime.this);
                    // The picker receives the title and the stored value as a string, or null when
                    // no value has been set yet.
                    dialog=new TimePicker(getContext(),  info.getTitle(), info.getValue()==null?null:info.getValue().toString(), new EventFinish() {
                        @Override
                        public void onFinish(Object data) {
                            // A null result leaves the current value as it was.
                            if(data!= null){
                                setValue(data);
                            }
                        }
                    });
                    dialog.show();
                }
            });
            btn_select.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(inputClickListener!=null)inputClickListener.onInputClickBefore(InputTime.this);
                    dialog=new TimePicker(getContext(), info.getTitle(), info.getValue()==null?null:info.getValue().toString(), new EventFinish() {
                        @Override
                        public void onFinish(Object data) {
                            if(data!= null){
                                setValue(data);
                            }
                        }
                    });
                    dialog.show();
                }
            });
            addView(layout);
            // Makes the whole input visible once the edit layout is attached.
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void setValue(Object obj) {
        // obj must be non-null, since toString is called on it; the picker callback already
        // filters out null. Writing to info as well keeps the picker's starting time in step with
        // the label.
        super.setValue(obj);
        info.setValue(obj);
        if(txt_value!=null)
            txt_value.setText(obj.toString());
    }

    @Override
    public boolean verification() {
        return super.verification();
    }

}
