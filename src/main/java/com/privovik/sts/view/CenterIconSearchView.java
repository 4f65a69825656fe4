package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Search box whose icon and hint sit in the middle while it is empty and not focused, and move
 * to the left once the user types.
 */
public class CenterIconSearchView extends LeftIconSearchView {

    public CenterIconSearchView(Context context) {
        super(context);
    }

    public CenterIconSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getText().length() == 0 && !isFocused()) {
            Drawable icon = getCompoundDrawables()[0];
            float content = (icon == null ? 0 : icon.getIntrinsicWidth() + getCompoundDrawablePadding())
                    + (getHint() == null ? 0 : getPaint().measureText(getHint().toString()));
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - content;
            canvas.save();
            canvas.translate(Math.max(0, free / 2), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
