package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures as JPEG files within a size limit.
 */
public class ImageCompressUtils {

    /**
     * Decodes the picture bytes and writes them to targetPath as a JPEG of at most maxKb
     * kilobytes, lowering the quality in steps of 10 (not below 10) until it fits. False when the
     * bytes are no picture or the file cannot be written.
     */
    public static boolean compressImageFile(byte[] data, String targetPath, int maxKb) {
        if (data == null || data.length == 0 || targetPath == null) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return false;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > maxKb * 1024L && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            File target = new File(targetPath);
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream file = new FileOutputStream(target)) {
                out.writeTo(file);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
