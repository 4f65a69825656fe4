/*
 * Builds an input whose editable form is a hint-labelled button stacked above a list view. The
 * list is fed by the adapter passed in the info's params. Pressing the button hands that list view
 * to the input click listener's onInputClickBefore. In display mode, refresh adds nothing beyond
 * what the base refresh builds.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privovik.sts.R;

/**
 * 点击按钮后返回一个入口的Input类
 */

public class InputEditCallback extends InputBox {

    /**
     * Taken from params[0] in setBaseParams and bound to each newly built list.
     */
    BaseAdapter adapter;
    /**
     * Replaced on every editable refresh; the button's click handler reads this field, so it
     * always passes the newest list.
     */
    MyListView listView;

    public InputEditCallback(Context context) {
        super(context);
    }

    public InputEditCallback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {

        super.initView();
        this.inputType = InputType.EDIT_CALLBACK;

    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        // params[0] must be a BaseAdapter: a null params array throws NullPointerException and any
        // other type throws ClassCastException.
        adapter = ((BaseAdapter) info.getParams()[0]);
        // refresh runs only after the adapter is stored, so the list it builds gets the adapter
        // rather than null.
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Only the editable form builds views here; a display-mode info shows just what the base
        // refresh added.
        if (!info.isDisplay()) {
            setGravity(Gravity.TOP);

            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            // The vertical wrapper keeps the button above the list, full width, with height
            // following its content.
            final LinearLayout layout_v = new LinearLayout(getContext());
            layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout_v.setOrientation(VERTICAL);

            Button btn_value = new Button(getContext());
            btn_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.btn_height)));
            btn_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            btn_value.setTextColor(Color.BLACK);
            btn_value.setTextSize(value_font_size);
            btn_value.setText(info.getHint());
            btn_value.setBackgroundResource(R.drawable.edt_bg);
            btn_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputClickListener != null) {
                        // The list view is passed, not the clicked button, so the listener gets
                        // the view that holds the entries.
                        inputClickListener.onInputClickBefore(listView);
                    }
                }
            });
            layout_v.addView(btn_value);

            listView = new MyListView(getContext());
            listView.setAdapter(adapter);
            listView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout_v.addView(listView);
            addView(layout_v);
        }
    }
}
