/*
 * A field that shows a caller-supplied list of views, taken from info's value, under an optional
 * title. It only builds children in edit mode; in display mode refresh leaves the row empty.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class InputCustom extends InputBox {

    LinearLayout layout_v;

    public InputCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputCustom(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        inputType = InputType.CUSTOM;
        super.initView();
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        refresh();
    }

    public void refresh() {
        super.refresh();
        if (!info.isDisplay()) {//display=false; 编辑模式
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            // Detaches the views added by the previous refresh so the same View objects can be
            // added to the new layout. addView rejects a view that still has a parent.
            if (layout_v != null) {
                layout_v.removeAllViews();
            }
            layout_v = new LinearLayout(getContext());
            layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout_v.setOrientation(LinearLayout.VERTICAL);
            // A null or empty list shows the placeholder text 无 instead of any views.
            List<View> views = (List<View>) info.getValue();
            if (views == null || views.isEmpty()) {
                TextView txt_value = new TextView(getContext());
                txt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
                txt_value.setTextColor(Color.BLACK);
                txt_value.setTextSize(value_font_size);
                txt_value.setText("无");
                layout_v.addView(txt_value);
            } else {
                for (View view : views) {
                    layout_v.addView(view);
                }
            }
            addView(layout_v);
        }
    }


}
