/*
 * Decodes images from content URIs with power-of-two subsampling, reads EXIF orientation as
 * degrees, and scales or rotates bitmaps in memory. calculateInSampleSize does a bounds-only pass
 * and stores the measured size in the shared static imageWidth and imageHeight fields, which every
 * call overwrites. decodeSampledBitmap uses that sample size for the real decode.
 * correctImageOrientation chains readExifOrientation, a full decode and rotateBitmap, then resets
 * the orientation tag, posts ProcessingToastTask and overwrites the file with the rotated JPEG.
 */
package app.image3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLES10;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util5.TaskExecutor2;

public class ImageUtils2 {

    /**
     * Last dimensions measured by calculateInSampleSize; each call replaces them, including calls
     * made from decodeSampledBitmap.
     */
    public static int imageHeight;
    public static int imageWidth;

    /**
     * Expects a positive reqSize; the result is the smallest power of two at which both sides,
     * after integer division, are at most reqSize.
     */
    public static int calculateInSampleSize(Context context, Uri uri, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only dimensions are read here, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here because decodeSampledBitmap opens its own separate stream
            // for the pixel decode.
            closeQuietly(is);
        }

        imageWidth = options.outWidth;
        imageHeight = options.outHeight;

        int size = 1;
        // Example: 4000x3000 with reqSize 1024 goes 1, 2, 4 (1000 and 750 fit) and returns 4;
        // non-positive bounds return 1 at once.
        while (options.outWidth / size > reqSize || options.outHeight / size > reqSize) {
            size = size * 2;
        }

        return size;
    }

    /**
     * A null stream is ignored; any Throwable from close is printed and not rethrown.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null)
            return;

        try {
            stream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析照片
     * @param reqSize 压缩后的图片宽或高，取决于最长边
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqSize) {
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This opens and closes a second stream on the same uri for the bounds pass, while the
        // first stream stays unread until the decode below.
        options.inSampleSize = calculateInSampleSize(context, uri, reqSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        closeQuietly(is);
        return bitmap;
    }

    /**
     * Returns 0 for a null file, an IOException, or any orientation other than the three plain
     * rotations.
     */
    public static int readExifOrientation(File file) {
        if (file == null) return 0;
        try {
            ExifInterface ei = new ExifInterface(file.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            return exifToDegrees(orientation);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Example: a driver limit of 8192 gives 4096, 2048 stays 2048, and a non-positive result falls
     * back to 2048.
     */
    public static int getMaxTextureSize() {
        int[] textures = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textures, 0);
        int maxSize = textures[0];
        if (maxSize > 0) {
            return Math.min(maxSize, 4096);
        }
        return 2048;
    }

    /**
     * Mirrored and transposed orientation values, like undefined or normal, map to 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {  return 180; }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {  return 270; }
        else { return 0; }
    }

    /**
     * Width and height are scaled independently; 200x100 to 100x100 gives sx 0.5 and sy 1.0. The
     * source bitmap is not recycled.
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, int newWidth, int newHeight) {
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        Matrix m = new Matrix();
        float sx = ((float) newWidth / width);
        float sy = ((float) newHeight / height);
        m.postScale(sx, sy);
        return Bitmap.createBitmap(srcBitmap, 0, 0, width, height, m, true);
    }

    public static void correctImageOrientation(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        try {
            Bitmap bmp = null;
            Bitmap src = null;
            int orientation = readExifOrientation(new File(filePath));
            // The file is decoded only for the three rotation cases, so images with other
            // orientations are never loaded.
            switch (orientation) {
                case 90:
                    bmp = rotateBitmap(src = BitmapFactory.decodeFile(filePath), 90);
                    break;
                case 180:
                    bmp = rotateBitmap(src = BitmapFactory.decodeFile(filePath), 180);
                    break;
                case 270:
                    bmp = rotateBitmap(src = BitmapFactory.decodeFile(filePath), 270);
                    break;
                default:
                    break;
            }

            // Nothing is written when no rotation is needed, decoding gave null, or the bitmap
            // came back unrotated.
            if (bmp == null || bmp == src) return;

            // Reached only when rotateBitmap produced a new bitmap; the tag is reset and saved
            // before the pixels are rewritten.
            ExifInterface exif = new ExifInterface(filePath);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            exif.saveAttributes();

            // The toast task is posted before the write starts.
            TaskExecutor2.post(new ProcessingToastTask());

            File orgFile = new File(filePath);
            FileOutputStream out = null;
            try {
                // Overwrites the original file in place at JPEG quality 100; write errors are
                // printed, and the stream is closed in finally.
                out = new FileOutputStream(orgFile);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns null for null input, and returns the input itself when it is too large or rotation
     * runs out of memory; correctImageOrientation tells these apart by identity.
     */
    public static Bitmap rotateBitmap(Bitmap adjuestImage, int rotate) {
        if (adjuestImage == null) {
            return null;
        }

        // Bitmaps larger than 50 MB are returned unrotated to avoid running out of memory.
        if (adjuestImage.getWidth() * adjuestImage.getHeight() * 4 > 50 * 1024 * 1024) {
            // Example: 4000x3500 pixels at 4 bytes is 56,000,000 bytes, above 52,428,800, so no
            // rotation happens.
            return adjuestImage;
        }

       Bitmap returnBitmap = null;
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            returnBitmap = Bitmap.createBitmap(adjuestImage, 0, 0, adjuestImage.getWidth(), adjuestImage.getHeight(), matrix, true);
            // The source is freed once the rotated copy exists, so callers must not use the
            // argument after a new bitmap comes back.
            adjuestImage.recycle();
        } catch (OutOfMemoryError e) {
            LogUtils2.log("rotate image error");
            // On OutOfMemoryError the unrotated input is returned.
            returnBitmap = adjuestImage;
        }
        
        return returnBitmap;
    }
}
