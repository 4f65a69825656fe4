package com.privovik.sts.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.privovik.sts.App;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Picture files read back for display, and streams closed without a second failure.
 */
public class IOHelper {

    /**
     * Closes c if there is one; a failure to close is only logged.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the picture at path; null when there is none. With fitScreen the picture is sampled
     * down so its width does not exceed the screen width by more than a factor of two.
     */
    public static Bitmap loadBitmap(String path, boolean fitScreen) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (fitScreen) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int screenWidth = App.getContext() == null ? 0
                    : App.getContext().getResources().getDisplayMetrics().widthPixels;
            int sample = 1;
            while (screenWidth > 0 && options.outWidth / (sample * 2) >= screenWidth) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
