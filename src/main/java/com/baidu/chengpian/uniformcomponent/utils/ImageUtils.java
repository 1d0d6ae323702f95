package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sizing and saving of pictures.
 */
public class ImageUtils {

    /**
     * The largest power of two by which a width x height picture can be divided while both sides
     * stay at least reqWidth x reqHeight (1 when it is already smaller).
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Writes the bitmap to path, scaled down so its longer side is at most maxSize, as PNG or as
     * JPEG (quality 90). Missing folders are created; false when it cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int maxSize, boolean png) {
        if (bitmap == null || path == null) {
            return false;
        }
        Bitmap output = bitmap;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && longSide > maxSize) {
            float scale = (float) maxSize / longSide;
            output = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return output.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (output != bitmap) {
                output.recycle();
            }
        }
    }
}
