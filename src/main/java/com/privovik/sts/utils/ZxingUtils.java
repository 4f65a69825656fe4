/*
 * Turns a string into a QR code bitmap: ZXing's QRCodeWriter encodes it into a BitMatrix of dark
 * and light modules, which is copied into an int pixel array and then into a Bitmap. Nothing is
 * cached, so each call encodes afresh.
 */
package com.privovik.sts.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes drawn with ZXing.
 */
public class ZxingUtils {

    private static final int SIZE = 500;

    /**
     * A 500x500 black-on-white QR code of content; null when it cannot be encoded.
     */
    public static Bitmap createBitmap(String content) {
        // Empty or null content returns null before ZXing is called, the same null a caller gets
        // for an encoding failure.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text such as Chinese be encoded as UTF-8 bytes; MARGIN 1 keeps
            // a one-module quiet zone instead of ZXing's wider default border.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major layout, the one setPixels reads with stride width: pixel (x, y) sits at y
            // * width + x, so with width 500 the module at (3, 2) lands at index 1003.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 has no alpha, which two opaque colours do not need, and uses half the memory
            // of ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
