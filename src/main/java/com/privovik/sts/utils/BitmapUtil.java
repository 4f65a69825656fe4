/*
 * Bitmap helpers: fit-to-screen scaling with a height cap, a cache lookup in Universal Image
 * Loader, and a rotation that frees the source bitmap.
 */
package com.privovik.sts.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class BitmapUtil {

    private static final String Tag = BitmapUtil.class.getSimpleName();
    /**
     * Scales to the SystemConfig screen width and keeps the aspect ratio. If that would make the
     * height exceed maxHight, the height is pinned to maxHight and the width scaled to match. On a
     * 1080-wide screen a 1000x500 image becomes 1080x540, and with maxHight 400 it becomes
     * 800x400. On OutOfMemoryError the original bitmap is returned unchanged.
     */
    public static Bitmap zoomImage(Bitmap bgimage, int maxHight) {
        //获得图片的宽，高
        Bitmap bitmap=null;
        float width = bgimage.getWidth();//图片宽
        int height = bgimage.getHeight();//图片高
        try {
            //计算出这次要缩放的比例
            float scaleWidth=SystemConfig.getWidth()/width;   //图片宽度压缩到屏幕宽度  使得占满整个屏幕
            int i=(int)(height*scaleWidth); //图片高度按照压缩比例计算

            if(maxHight<i) { //图片高超过屏幕高防止占满整个屏幕
                int widthret=(int)((maxHight/(float)height)*width);  //图片宽度按照压缩比例计算
                bitmap= Bitmap.createScaledBitmap(bgimage, widthret, maxHight, true);
            } else {
                bitmap= Bitmap.createScaledBitmap(bgimage, SystemConfig.getWidth(), i, true);
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            return bgimage;
        }
    }

    /**
     * Empty input and the literal text "null" count as missing. Otherwise the result is true if
     * the URL is in the memory cache, or else if the disk cache has an existing file for it.
     */
    public static boolean checkImageExist(String url_thumb){
        if(TextUtils.isEmpty(url_thumb) || url_thumb.equals("null"))
            return false;
        boolean result = true;
        if (ImageLoader.getInstance().getMemoryCache().get(url_thumb) != null) {
            return result;
        } else {
            File file = ImageLoader.getInstance().getDiskCache().get(url_thumb);
            if (file == null || !file.exists())
                result = false;
        }
        return result;
    }

    /**
     * 旋转图片
     * @param origin 原图
     * @param alpha 旋转角度，可正可负
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can return the source itself, for example for a zero rotation. Recycling it
        // then would break the returned bitmap, so the source is recycled only when a new bitmap
        // was made, and callers must not use origin after that.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }
}
