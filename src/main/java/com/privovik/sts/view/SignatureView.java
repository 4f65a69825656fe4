/*
 * Records finger strokes. The touch handler builds the current stroke as a Path, and on lift
 * stamps it into an offscreen bitmap. onDraw shows that bitmap with the stroke still in progress
 * over it. onSizeChanged creates the bitmap, so strokes can be kept only after the view has been
 * given a size. save compresses that bitmap, optionally cropped by clearBlank.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hand-writing pad: black strokes on white follow the finger, and save writes what was drawn to
 * a JPEG file.
 */
public class SignatureView extends View {

    private Paint paint;
    private Path path = new Path();
    /**
     * Holds every finished stroke on a white background, and is also what save writes.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * Previous touch point, used as the control point of the next curve.
     */
    private float lastX, lastY;
    /**
     * Set by a move or a lift, not by a press alone; save refuses to write until it is true.
     */
    private boolean touched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmaps cannot be created with a zero width or height, so such sizes keep the current
        // bitmap.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The new bitmap starts white and gets the old picture at its top-left, so strokes survive
        // a resize. Parts outside a smaller size are cut off. The old bitmap's pixels are then
        // released.
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The in-progress stroke is drawn over the finished ones.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The path holds only the current stroke; earlier ones already live in the bitmap.
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curving toward the midpoint, with the last point as control, smooths the line.
                // Example: last (10,10) and now (20,30) end the curve at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                touched = true;
                if (bitmapCanvas != null) {
                    // Stamps the stroke into the bitmap before the path is cleared for the next
                    // one.
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        invalidate();
        // Claiming every event keeps the move and lift events coming to this view.
        return true;
    }

    /**
     * Writes the signature to path as JPEG. With clearBlank the picture is cropped to the drawn
     * strokes plus blankSize pixels on each side. Returns false, writing nothing, when nothing has
     * been drawn.
     */
    public boolean save(String path, boolean clearBlank, int blankSize) throws IOException {
        if (!touched || bitmap == null) {
            return false;
        }
        // Without cropping, the full-size bitmap is written.
        Bitmap out = clearBlank ? clearBlank(bitmap, blankSize) : bitmap;
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // JPEG at quality 90. JPEG keeps no transparency, which is why the bitmap is filled
            // white.
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } finally {
            // Closing in finally releases the file even if compressing or flushing throws.
            fos.close();
        }
        return true;
    }

    /** The part of bmp inside the bounding box of its non-white pixels, widened by blank. */
    private static Bitmap clearBlank(Bitmap bmp, int blank) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        // Starting values lie outside the image, so the first drawn pixel replaces all four. A
        // right edge still below zero means none was found.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Any pixel that is not exactly opaque white counts, including the grey edges of
                // anti-aliased strokes.
                if (pixels[y * w + x] != Color.WHITE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bmp;
        }
        // Widens by blank within the image. Example: strokes from x 100 to 300, blank 20 and width
        // 320 give left 80 and right 319.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        // The edges are inclusive, hence the +1, e.g. 319 - 80 + 1 = 240 pixels wide.
        return Bitmap.createBitmap(bmp, left, top, right - left + 1, bottom - top + 1);
    }
}
