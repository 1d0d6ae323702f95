/*
 * Loads, compresses, decodes and saves images, moving them between files, Base64 strings, views
 * and Bitmap objects. compressImageFile is the main path: it returns files already within the size
 * limit untouched, reads the EXIF rotation with getRotationDegrees and measures the image with a
 * bounds-only decode. It then picks a power-of-two sample size with calculateInSampleSize, decodes
 * and rotates, and hands the bitmap to compressToFile, which rewrites the output as JPEG at
 * falling quality until it fits. Every method first lets the Titan interceptor in $ic supply the
 * result and runs its own body only when that yields nothing.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.encrypt.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class BitmapUtil {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Works from the outWidth and outHeight that a bounds-only decode left in options, and returns
     * the largest power of two that keeps both halved dimensions at or above the request. For a
     * 4000x3000 image and a 1024x1024 request the halves are 2000 and 1500: at 1 both pass, so the
     * value becomes 2; at 2 they are 1000 and 750, both below 1024, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Titan 热修复：拦截器返回结果时直接使用
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65536, null, options, reqWidth, reqHeight);
            if (result != null) {
                return result.intValue;
            }
        }
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Entering this branch does not guarantee a reduction, because the loop needs both halves
        // to reach their targets; 2000x800 against 1024x1024 gives halves 1000 and 400, so 1 is
        // returned.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2; // 每次将采样率翻倍
            }
        }
        return inSampleSize;
    }

    /**
     * Writes bitmap to outputPath as JPEG, starting at quality 85 and lowering it by 5 per
     * attempt. It returns outputPath, or null if any exception is raised. Missing parent
     * directories are created first, and each new attempt closes the previous stream and deletes
     * the file, so file.length() measures only the latest attempt.
     */
    public static String compressToFile(Bitmap bitmap, String outputPath, long maxSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65537, null, new Object[]{bitmap, outputPath, maxSize});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        FileOutputStream out = null;
        File file = null;
        try {
            int quality = 85;
            int step = 5;

            file = new File(outputPath);
            // 确保目录存在
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }

            // 循环尝试压缩直到文件大小小于目标大小
            do {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        LogUtils2.error("BitmapUtil", "Error closing stream: " + e.getMessage());
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                }

                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();

                // 已不超过目标大小，或质量已降到下限，退出循环
                if (file.length() <= maxSize || quality - step <= 10) {
                    break;
                }

                // 减小质量继续压缩
                quality -= step;
            } while (true);

            LogUtils2.info("BitmapUtil", "Image compressed successfully. Final size: " + file.length() + " bytes, Quality: " + quality + "%");
            return outputPath;
        } catch (Exception e) {
            LogUtils2.error("BitmapUtil", "Error saving compressed image: " + e.getMessage());
            return null;
        } finally {
            // This also closes the stream of the final attempt after the loop exits through break.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils2.error("BitmapUtil", "Error closing stream: " + e.getMessage());
                }
            }
        }
    }


    /**
     * Returns originalPath unchanged when the source is already within maxSize and otherwise the
     * path from compressToFile. It returns null if the source is missing or any step raises an
     * exception.
     */
    public static String compressImageFile(String originalPath, String outputPath, long maxSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65538, null, new Object[]{originalPath, outputPath, maxSize});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        try {
            // 检查文件是否存在
            File originalFile = new File(originalPath);
            if (!originalFile.exists()) {
                LogUtils2.error("BitmapUtil", "Original file does not exist: " + originalPath);
                return null;
            }

            // 检查文件大小是否已经小于maxSize
            if (originalFile.length() <= maxSize) {
                LogUtils2.info("BitmapUtil", "Image is already under 1MB, no need to compress");
                return originalPath; // 已经不超过maxSize，直接返回原文件
            }

            // 检查图像是否带有旋转信息，并获取旋转角度
            int rotationDegrees = getRotationDegrees(originalPath);
            Bitmap bitmap = null;

            // 首先读取文件尺寸，不解码全部图像
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight, which
            // calculateInSampleSize needs before the real decode.
            BitmapFactory.decodeFile(originalPath, options);

            // 计算合适的inSampleSize，我们可以根据原图大小决定缩放比例
            // 如果是大图，则缩小更多一些
            options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
            // The flag must be cleared, or the next decodeFile would again return only bounds and
            // a null bitmap.
            options.inJustDecodeBounds = false;

            // 使用设置的采样率读取图像，这样内存占用更小
            bitmap = BitmapFactory.decodeFile(originalPath, options);

            // 如果有旋转信息，按该角度旋转图像
            if (rotationDegrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);

                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                bitmap = rotatedBitmap;
            }

            // 返回压缩后的文件
            return compressToFile(bitmap, outputPath, maxSize);
        } catch (Exception e) {
            LogUtils2.error("BitmapUtil", "Error compressing image: " + e.getMessage());
            return null;
        }
    }


    /**
     * Decodes a Base64 string into a Bitmap. It returns null for null input, for any exception
     * while decoding, or when BitmapFactory cannot read the bytes.
     */
    public static Bitmap decodeBase64ToBitmap(String base64) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, base64);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        if (base64 == null) {
            return null;
        }

        try {
            byte[] bitmapArray = Base64.decode(base64);

            for (int i = 0; i < bitmapArray.length; i++) {
                if (bitmapArray[i] < 0) {//调整异常数据
                    bitmapArray[i] += 256;
                }
            }

            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes Base64 and writes the bytes to destFilePath without checking that they form an
     * image. It returns true only when the write completes, and false for null input or any
     * exception.
     */
    public static boolean base64ToFile(String base64, String destFilePath) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, base64, destFilePath);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (base64 == null) {
            return false;
        }

        try {
            byte[] bitmapArray = Base64.decode(base64);

            for (int i = 0; i < bitmapArray.length; i++) {
                if (bitmapArray[i] < 0) {//调整异常数据
                    bitmapArray[i] += 256;
                }
            }

            OutputStream out = new FileOutputStream(destFilePath);
            out.write(bitmapArray);
            out.flush();
            out.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Copies the view's drawing cache into a new Bitmap so the copy is independent of the cache.
     * It returns null when the cache is unavailable or an exception is raised.
     */
    public static Bitmap captureView(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache != null) {
                bitmap = Bitmap.createBitmap(drawingCache);
                view.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other value gives 0, including
     * mirrored orientations and a missing tag (which defaults to ORIENTATION_NORMAL), and so does
     * an IOException.
     */
    public static int getRotationDegrees(String imagePath) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65542, null, imagePath);
            if (result != null) {
                return result.intValue;
            }
        }
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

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
            LogUtils2.error("BitmapUtil", "Error getting image rotation: " + e.getMessage());
        }
        return 0;
    }


    /**
     * Returns width then height as strings from a bounds-only decode; BitmapFactory leaves them at
     * -1 when the file cannot be decoded.
     */
    public static ArrayList<String> getImageSize(String imageUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65543, null, imageUrl);
            if (result != null) {
                return (ArrayList<String>) result.objValue;
            }
        }
        ArrayList<String> size = new ArrayList<String>();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUrl,options);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        size.add(0 ,String.valueOf(imageWidth));
        size.add(1,String.valueOf(imageHeight));
        return size;
    }

    /**
     * Saves bitmap as lossless PNG when it has an alpha channel and as JPEG at quality 100
     * otherwise, returning the absolute path. An existing file is deleted and recreated first.
     * Null is returned when deletion or creation fails, when the bitmap is null or recycled, or
     * when compression throws.
     */
    @Nullable
    public static String saveBitmap(Bitmap bitmap, String filePath) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65544, null, bitmap, filePath);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (null != bitmap && !bitmap.isRecycled() && filePath != null) {
            File file = null;
            try {
                file = new File(filePath);
                if (!file.exists()) {
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                } else if (!file.delete()) {
                    return null;
                }

                if (!file.createNewFile()) {
                    return null;
                }
            } catch (Exception ignored) {

            }

            if (null != file) {
                try (FileOutputStream out = new FileOutputStream(file);){
                    if (bitmap.hasAlpha()) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                } catch (Exception e) {
                    return null;
                }
            }

            return null != file ? file.getAbsolutePath() : null;
        } else {
            return null;
        }
    }

    /**
     * Writes bitmap as PNG at quality 100 and returns the file's absolute path. The path is
     * returned even when the bitmap is null or recycled, and then the file is created or truncated
     * and left empty.
     */
    public static String saveBitmapAsPng(String filePath, Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65545, null, filePath, bitmap);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()){
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null){
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null != file ? file.getAbsolutePath() : null;
    }


}
