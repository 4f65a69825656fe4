/*
 * A field whose value is a list of InputInfo, shown as a nested InputForm, optionally under this
 * box's title. setBaseParams reads the orientation and an optional title width from the info
 * params, sets the gravity and builds the children. verification defers to the nested form.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.privovik.sts.R;

import java.util.ArrayList;

/**
 * 组合控件
 */
public class InputComposite extends InputBox {

    private static final String TAG = "InputComposite";
    int orientation = LinearLayout.VERTICAL;
    InputForm inputForm;

    public InputComposite(Context context) {
        super(context);
    }

    public InputComposite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        super.initView();
        // Replaces the STRING default that the base field initializer gives.
        inputType = InputType.FORM;
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);

        if (info.getParams() != null && info.getParams().length >= 1) {
            // params[0] must be an Integer orientation. When it is missing, the error is logged
            // and the VERTICAL default is kept.
            orientation = (Integer) info.getParams()[0];
        } else {
            Log.e(TAG, "InputTable must 1 params!");
        }

        if (info.getParams() != null && info.getParams().length > 1) {
            // params[1] assigns the static titleWidth, so it changes the title width for every
            // InputBox, not only this one and its nested form.
            titleWidth = (Integer) info.getParams()[1];
        }

        if (orientation == LinearLayout.HORIZONTAL) {
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.TOP);
        }

        refresh();
    }

    public void refresh() {
        super.refresh();

        // Display mode puts a 1px list_divider line above the nested form and sets its orientation
        // through setOrientation. Edit mode instead calls setFormOrientation, turns division off
        // and clears the form's padding.
        if (info.isDisplay()) {
            LinearLayout layout_v = new LinearLayout(getContext());
            layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout_v.setOrientation(LinearLayout.VERTICAL);

            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }

            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundColor(getResources().getColor(R.color.list_divider));
            layout_v.addView(view);
            inputForm = new InputForm(getContext());
            inputForm.setTitleWidth(titleWidth);
            inputForm.setOrientation(orientation);
            // info's value must be an ArrayList, whose elements are taken as InputInfo. Any other
            // type fails the cast.
            inputForm.setInfos((ArrayList<InputInfo>) info.getValue());
            layout_v.addView(inputForm);
            addView(layout_v);
        } else {

            LinearLayout layout_v = new LinearLayout(getContext());
            layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layout_v.setOrientation(LinearLayout.VERTICAL);

            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }

            inputForm = new InputForm(getContext());
            inputForm.setFormOrientation(orientation);
            inputForm.setDivision(false);
            inputForm.setPadding(0, 0, 0, 0);
            inputForm.setTitleWidth(titleWidth);
            inputForm.setInfos((ArrayList<InputInfo>) info.getValue());

            layout_v.addView(inputForm);
            addView(layout_v);
        }
    }

    @Override
    public boolean verification() {
        boolean ok = true;
        if (required) {
            ok = inputForm.verification();
        }
        return ok;
    }
}
