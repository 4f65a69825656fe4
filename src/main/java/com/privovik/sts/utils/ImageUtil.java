package com.privovik.sts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.activity.ImageViewActivity;
import com.privovik.sts.model.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Camera and attachment pictures: the folder they live in, the compressed and stamped copy that
 * gets uploaded, thumbnails and the full-screen preview.
 */
public class ImageUtil {

    /**
     * Folder for camera captures and their compressed copies, set by init() under
     * SDCardUtil.APP_ROOT_PATH.
     */
    public static String IMAGE_ROOT = "";

    /** Longest side of the copy written by getImage. */
    private static final int MAX_SIDE = 1280;
    /** Longest side of a thumbnail. */
    private static final int THUMB_SIDE = 200;

    public static void init() {
        File file = new File(SDCardUtil.APP_ROOT_PATH, "image");
        if (!file.exists()) {
            file.mkdirs();
        }
        IMAGE_ROOT = file.getAbsolutePath();
    }

    /**
     * Opens the full-screen preview: a server URL when isHttp is true, otherwise a local file path.
     */
    public static void initImageView(String url, Context context, boolean isHttp) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        Attachment annex = new Attachment();
        if (isHttp) {
            annex.setAttr_url(url);
        } else {
            annex.setPath(url);
        }
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra("annex", annex);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Server-relative attr_url to an absolute URL. A value that is already absolute is returned
     * unchanged, so applying it twice does no harm.
     */
    public static String getUrl(String attrUrl) {
        if (TextUtils.isEmpty(attrUrl)) {
            return "";
        }
        if (attrUrl.startsWith("http://") || attrUrl.startsWith("https://")) {
            return attrUrl;
        }
        if (attrUrl.startsWith("/")) {
            attrUrl = attrUrl.substring(1);
        }
        return NetWork.HTTP_ROOT + attrUrl;
    }

    /**
     * Writes a JPEG copy of srcPath to destPath: scaled down to at most 1280 px on the longer
     * side, turned upright by its EXIF orientation and, when text1 or text2 is not empty, stamped
     * in the lower left corner with those lines and the current time.
     */
    public static void getImage(String srcPath, String destPath, String text1, String text2) {
        Bitmap bitmap = decode(srcPath, MAX_SIDE);
        if (bitmap == null) {
            return;
        }
        int degree = readDegree(srcPath);
        if (degree != 0) {
            bitmap = BitmapUtil.rotateBitmap(bitmap, degree);
        }
        ArrayList<String> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(text1)) {
            lines.add(text1);
        }
        if (!TextUtils.isEmpty(text2)) {
            lines.add(text2);
        }
        if (!lines.isEmpty()) {
            lines.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            bitmap = drawText(bitmap, lines);
        }
        FileOutputStream out = null;
        try {
            File dest = new File(destPath);
            if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            out = new FileOutputStream(dest);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bitmap.recycle();
        }
    }

    public static Bitmap createImageThumbnail(String path) {
        return decode(path, THUMB_SIDE);
    }

    /**
     * Decodes a local picture for the attachment gallery in RGB_565, scaled to at most 800 px.
     */
    public static Bitmap readBitMap(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inSampleSize = sampleSize(path, 800);
        return BitmapFactory.decodeFile(path, opt);
    }

    private static Bitmap decode(String path, int maxSide) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = sampleSize(path, maxSide);
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        if (bitmap == null) {
            return null;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > maxSide) {
            float scale = maxSide / (float) longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /** Largest power of two that keeps the decoded longer side at or above maxSide. */
    private static int sampleSize(String path, int maxSide) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        int longSide = Math.max(opt.outWidth, opt.outHeight);
        int size = 1;
        while (longSide / (size * 2) >= maxSide) {
            size *= 2;
        }
        return size;
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap drawText(Bitmap source, ArrayList<String> lines) {
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != source) {
            source.recycle();
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(16, bitmap.getWidth() / 30f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float lineHeight = paint.getTextSize() * 1.3f;
        float x = paint.getTextSize() / 2;
        float y = bitmap.getHeight() - lineHeight * (lines.size() - 1) - paint.getTextSize() / 2;
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        return bitmap;
    }
}
