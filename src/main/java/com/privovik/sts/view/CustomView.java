/*
 * Draws a circle filling the view's shorter side in the colour set by setColor and, when one is
 * set, a drawable scaled into the middle; each setter triggers a redraw.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Badge beside the pie charts: a filled circle in the colour of the selected slice with that
 * slice's icon in the middle.
 */
public class CustomView extends View {

    private Paint paint;
    private Drawable icon;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
    }

    /**
     * Circle colour as "#rrggbb"; null keeps grey.
     */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read; it also
        // accepts "#aarrggbb" and some colour names.
        paint.setColor(color == null ? Color.GRAY : Color.parseColor(color));
        invalidate();
    }

    public void setImageResource(int resId) {
        // A resource id of 0 clears the icon instead of looking it up.
        icon = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side keeps the circle inside the view: 100 x 60 gives radius 30 centred
        // at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
        if (icon != null) {
            // The icon is forced into a square 1.1 radius wide whatever its own proportions:
            // radius 30 gives half 16, bounds (34, 14, 66, 46) in the example above.
            int half = (int) (radius * 0.55f);
            icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            icon.draw(canvas);
        }
    }
}
