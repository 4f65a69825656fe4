/*
 * Search field set up entirely in code, in the same way from either constructor, so XML and
 * code-built instances look and act alike.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

/**
 * One-line search box with the search icon at its left and the keyboard's search action.
 */
public class LeftIconSearchView extends AppCompatEditText {

    public LeftIconSearchView(Context context) {
        super(context);
        init();
    }

    public LeftIconSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        // Combined with the single-line setting, Enter shows the search action on the keyboard
        // instead of adding a new line.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
        // Four dp converted to pixels, e.g. 8 px at density 2.
        setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 4));
    }

    public void setHintText(String hint) {
        setHint(hint);
    }
}
