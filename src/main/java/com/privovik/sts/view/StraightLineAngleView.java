/*
 * Fills the view with a background color read from the StraightLine styleable and strokes a
 * one-pixel gray path: a horizontal line at the arrow height with an upward triangular notch at
 * the horizontal centre. Only the three-argument constructor, reached through the two-argument
 * one, reads the attribute.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.privovik.sts.R;
import com.privovik.sts.utils.DensityUtils;

public class StraightLineAngleView extends View {


    /**
     * 获取布局的宽度
     */
    private int width;

    /**
     * 背景颜色
     */
    private int backColor;

    /**
     * Created from code, this constructor skips the attribute read, so backColor stays 0, a fully
     * transparent color, and drawColor leaves the canvas unchanged.
     */
    public StraightLineAngleView(Context context) {
        super(context, null);

    }

    public StraightLineAngleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public StraightLineAngleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义view中设置的属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StraightLine);
        // Index 0 is the first attribute of the StraightLine styleable; when it is unset, the
        // resource color is used instead.
        backColor = typedArray.getColor(0, context.getResources().getColor(R.color.vifrification));
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backColor);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#c5c5c5"));
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(1);

        width = getMeasuredWidth();
        Path path = new Path();
        //箭头高为 12dp  宽 20dp
        int ArrowWidth = DensityUtils.dipTopx(getContext(), 20);
        int AtrowHeight = DensityUtils.dipTopx(getContext(), 12);

        // With a 400 px width and density 2, the path runs (0,24), (180,24), (200,0), (220,24),
        // (400,24), so the notch tip touches the top edge.
        path.moveTo(0, AtrowHeight);
        path.lineTo(width / 2 - ArrowWidth / 2, AtrowHeight);
        path.lineTo(width / 2, 0);
        path.lineTo(width/2+ArrowWidth/2,AtrowHeight);
        path.lineTo(width,AtrowHeight);
        canvas.drawPath(path, paint);

    }
}
