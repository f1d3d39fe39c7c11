/*
 * Bitmap helpers for scaling, loading resources, saving as JPEG and shrinking image files.
 * compressImageFile decodes only the bounds first, picks a power-of-two sample size, scales the
 * decoded bitmap the rest of the way, and saves it through saveCompressedBitmap, returning the
 * original path on any failure.
 */
package com.km.util.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放、压缩与保存
 */
public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // A null bitmap or a non-positive size returns the input unchanged instead of throwing.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 读取资源图片并缩放到给定尺寸，失败时返回 null
     */
    public static Bitmap loadResourceOrNull(Context context, int resId, int width, int height) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            return bitmap == null ? null : scaleBitmap(bitmap, width, height);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 以 JPEG 保存为文件 saveToPath；saveToPath 为空时保存为 defaultDir 下的 fileName
     * @return 是否保存成功
     */
    public static boolean saveCompressedBitmap(Bitmap bitmap, File saveToPath, String defaultDir, String fileName, int quality) {
        // fileName is required even when saveToPath is given, although only the fallback path uses
        // it.
        if (bitmap == null || fileName == null) {
            return false;
        }
        File file = saveToPath != null ? saveToPath : new File(defaultDir, fileName);
        File dir = file.getParentFile();
        // Creates missing parent directories; if mkdirs fails, the method returns before opening
        // the stream.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Returns the result of compress; the stream is closed in finally either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 按最大宽高等比缩小原图，以 JPEG 存入 dir
     * @return 压缩后的文件路径，失败时返回原路径
     */
    public static String compressImageFile(String originPath, String dir, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return originPath;
        }
        int sample = 1;
        // Doubles the sample while halving once more still leaves both sides at least the maximum.
        // For example, 4000x3000 with a maximum of 1000x1000: sample 2 gives 2000x1500, but sample
        // 4 would give a height of 750, so the sample stays 2.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(originPath, options);
        if (bitmap == null) {
            return originPath;
        }
        // Finishes the fit without ever enlarging. For 2000x1500 the scale is min(0.5, 0.667) =
        // 0.5, giving 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = scaleBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
        }
        String fileName = "compress_" + new File(originPath).getName();
        // Forces a .jpg suffix, so photo.png becomes compress_photo.png.jpg.
        if (!fileName.toLowerCase().endsWith(".jpg")) {
            fileName += ".jpg";
        }
        return saveCompressedBitmap(bitmap, new File(dir, fileName), dir, fileName, 80) ? new File(dir, fileName).getPath() : originPath;
    }
}
