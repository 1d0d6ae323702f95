/*
 * Static helpers that load, scale, pad, crop, rotate and JPEG-size Android bitmaps. The two scale
 * methods first get a uniform factor from getScaleRatio and apply it through a Matrix.
 * scaleBitmapFit then passes the result to letterboxBitmap, which pads it with black bands to the
 * target aspect ratio, and scaleBitmapCrop passes it to cropBitmapToRatio. The file loaders
 * discard any exception and return null instead, and two of them read image bounds before choosing
 * a sample size. compressBitmap shrinks the longest side with scaleBitmap before its JPEG quality
 * loop, and no state is shared between calls.
 */
package imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Bitmap原始image处理逻辑
 */
public class BitmapUtils {

    /**
     * Takes the full source area with no matrix and no filtering; a null argument throws on
     * getWidth.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null, false);
    }

    /**
     * 按预期宽高比计算大小，填充图片并在两侧画黑框
     */
    public static Bitmap letterboxBitmap(Bitmap source, int dstWidth, int dstHeight) {
        //原始大小
        int originWidth = source.getWidth();
        int originHeight = source.getHeight();

        //预期大小
        int desWidth = dstWidth;
        int desHeight = dstHeight;

        //原始图片比
        double originalProportion = originWidth * 1.0 / originHeight;
        //预期图片比
        double desProportion = desWidth * 1.0 / desHeight;


        // Wider than the target: the width is kept and the height grows to
        // width*desHeight/desWidth, with the image centred vertically. Example: a 200x100 source
        // and a 100x100 target give a 200x200 canvas with y = 50, so the bands cover rows 0-50 and
        // 150-200.
        if (originalProportion > desProportion) {
            //原始图片相对于预期图来讲偏宽偏矮，所以要高图片
            Bitmap newBmp = Bitmap.createBitmap(source, 0, 0, originWidth, originHeight, null, false);
            // RGB_565 has no alpha channel, so the padded output is opaque.
            Bitmap output = Bitmap.createBitmap(originWidth, (int) (desHeight * 1.0 * originWidth / desWidth), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(output);
            //按预期比例算出的高度与原始高度之差的一半
            int y = (int) (((desHeight * originWidth * 1.0 / desWidth) - originHeight) / 2);
            Paint paint = new Paint();
            //填充黑色
            paint.setColor(Color.parseColor("#" + "000000"));
            //上边黑框
            canvas.drawRect(0, 0, originWidth, y, paint);
            //填充图片
            canvas.drawBitmap(newBmp, 0, y, null);
            paint.setColor(Color.parseColor("#" + "000000"));
            //下边黑框
            canvas.drawRect(0, y + originHeight, originWidth, y * 2 + originHeight, paint);
            return output;
        }
        // Narrower than the target: the height is kept and the width grows. Example: a 100x100
        // source and a 200x100 target give a 200x100 canvas with x = 50, so the bands cover
        // columns 0-50 and 150-200.
        if (originalProportion < desProportion) {
            //原图要变宽
            Bitmap newBmp = Bitmap.createBitmap(source, 0, 0, originWidth, originHeight, null, false);
            Bitmap output = Bitmap.createBitmap((int) (desWidth * 1.0 * originHeight / desHeight), originHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(output);
            int x = (int) (((desWidth * originHeight * 1.0 / desHeight) - originWidth) / 2);
            Paint paint = new Paint();
            //填充黑色
            paint.setColor(Color.parseColor("#" + "000000"));
            //黑框
            canvas.drawRect(0, 0, x, originHeight, paint);
            //填充图片
            canvas.drawBitmap(newBmp, x, 0, null);
            paint.setColor(Color.parseColor("#" + "000000"));
            //黑框
            canvas.drawRect(x + originWidth, 0, x * 2 + originWidth, originHeight, paint);
            return output;
        }
        // Equal ratios: the source is drawn unchanged onto an opaque RGB_565 bitmap of the same
        // size.
        Bitmap output = Bitmap.createBitmap(originWidth, originHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(source, 0, 0, null);
        return output;
    }

    /**
     * 裁剪bitmap指定区域
     */
    public static Bitmap cropBitmapRegion(Bitmap source, float y, float height) {
        // y and height are truncated toward zero, and the band spans the full width; createBitmap
        // throws if y plus height exceeds the source height.
        return Bitmap.createBitmap(source, 0, (int) y, source.getWidth(), (int) height, null, false);
    }

    /**
     * 比较原图与预期宽高比，返回原图的副本
     */
    public static Bitmap cropBitmapToRatio(Bitmap source, int dstWidth, int dstHeight) {
        //原始大小
        int originWidth = source.getWidth();
        int originHeight = source.getHeight();

        //预期大小
        int desWidth = dstWidth;
        int desHeight = dstHeight;

        //原始图片比
        double originalProportion = originWidth * 1.0 / originHeight;
        //预期图片比
        double desProportion = desWidth * 1.0 / desHeight;

        // Both unequal-ratio branches return the full source region with no matrix. Only the
        // equal-ratio branch redraws it onto an RGB_565 bitmap, which drops alpha.
        if (originalProportion > desProportion) {
            Bitmap newBmp = Bitmap.createBitmap(source, 0, 0, originWidth, originHeight, null, false);
            return newBmp;
        } else if (originalProportion < desProportion) {
            Bitmap newBmp = Bitmap.createBitmap(source, 0, 0, originWidth, originHeight, null, false);
            return newBmp;
        } else {
            Bitmap output = Bitmap.createBitmap(originWidth, originHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(source, 0, 0, null);
            return output;
        }
    }

    /**
     * 从指定的文件路径中加载图片
     *
     * @param path 指定的文件路径
     */
    public static Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        try {
            // Returns null when the file is missing, when BitmapFactory cannot decode it, or when
            // any exception is thrown, since the catch discards it.
            if (new File(path).exists()) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * 从指定的文件路径中加载图片，并且对加载的图片进行下采样。目标图片大小符合要求的文件，不会被下采样
     *
     * @param path 指定的文件路径
     */
    public static Bitmap loadBitmapDownsampled(String path) {
        Bitmap bitmap = null;
        try {
            if (new File(path).exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This bounds-only pass fills outWidth and outHeight without allocating pixels. If
                // the file cannot be decoded, both are -1, so the product is 1, and the plain
                // decode below then returns null.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // 指定大小
                int maxSize = 2 * 1024 * 1024;
                int pixelCount = options.outWidth * options.outHeight;
                if (pixelCount > maxSize) {
                    // Example: a 4000x3000 image has 12,000,000 pixels, which is 5.72 times the
                    // limit, rounded up to 6. That value goes through
                    // ApkInstallHelper.nextPowerOfTwo and becomes inSampleSize, and the decoder
                    // divides each side by the sample size.
                    int proportion = (int) Math.ceil((pixelCount * 1.0) / maxSize);
                    BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                    sampleOptions.inSampleSize = ApkInstallHelper.nextPowerOfTwo(proportion);
                    bitmap = BitmapFactory.decodeFile(path, sampleOptions);
                } else {
                    bitmap = BitmapFactory.decodeFile(path);
                }

            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * 从指定的文件路径中加载图片，并且对加载的图片进行下采样。目标图片大小符合要求的文件，不会被下采样
     *
     * @param path 指定的文件路径
     * @param desiredKb 指定的大小
     */
    public static Bitmap loadBitmapLimited(String path, int desiredKb) {
        Bitmap bitmap = null;
        try {
            if (new File(path).exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // 指定大小
                int maxSize = desiredKb * 1024;
                int pixelCount = options.outWidth * options.outHeight;
                if (pixelCount > maxSize) {
                    int proportion = (int) Math.ceil((pixelCount * 1.0) / (maxSize * 1.0));
                    BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                    sampleOptions.inSampleSize = ApkInstallHelper.nextPowerOfTwo(proportion);
                    bitmap = BitmapFactory.decodeFile(path, sampleOptions);
                } else {
                    bitmap = BitmapFactory.decodeFile(path);
                }
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * The output is the bounding box of the rotated image, so 90 or 270 degrees swaps width and
     * height; no filtering is applied.
     */
    public static Bitmap rotateBitmap(Bitmap origin, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, false);
    }

    /**
     * 计算缩放的比例<br> 1.当拍摄图片大于屏幕大小对图片进行压缩<br> 2.当拍摄图片小于屏幕压缩进行放大<br>
     */
    public static float getScaleRatio(int srcW, int srcH, int dstW, int dstH) {
        float scaleRatio;
        // rw and rh are the per-axis factors that would make the source reach the target. When
        // both enlarge or both shrink, the smaller one is used so the whole image fits, and when
        // only one is below 1, that one is used. Example: 400x200 into 200x200 gives rw 0.5 and rh
        // 1.0, so the result is 0.5.
        float rw = (float) (dstW * 1.0 / srcW);
        float rh = (float) (dstH * 1.0 / srcH);
        if (rw > 1.0f && rh > 1.0f) {
            scaleRatio = rw > rh ? rh : rw;
        } else if (rw < 1f && rh < 1f) {
            scaleRatio = rw > rh ? rh : rw;
        } else if (rw < 1f) {
            scaleRatio = rw;
        } else {
            scaleRatio = rh;
        }
        return scaleRatio;
    }

    /**
     * 保持原图的宽高比例，并且缩放到指定的大小之后，绘制到目标图片之上，原有内容不会变形。目标图片大小与指定大小匹配
     */
    public static Bitmap scaleBitmapFit(Bitmap bmp, int dstW, int dstH) {
        if (bmp == null) {
            return null;
        }
        int bmpH = bmp.getHeight();
        int bmpW = bmp.getWidth();
        float ratio = getScaleRatio(bmpW, bmpH, dstW, dstH);
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // Example: 400x200 into 200x200 is scaled by 0.5 to 200x100, then letterboxBitmap pads it
        // to 200x200 with 50-pixel bands. If letterboxing throws, the scaled but unpadded bitmap
        // is returned.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmpW, bmpH, matrix, false);
        try {
            bmp = letterboxBitmap(bmp, dstW, dstH);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return bmp;
    }

    /**
     * 保持原图的宽高比例，并且缩放到指定的大小
     */
    public static Bitmap scaleBitmapCrop(Bitmap bmp, int dstW, int dstH) {
        if (bmp == null) {
            return null;
        }
        int bmpH = bmp.getHeight();
        int bmpW = bmp.getWidth();
        float ratio = getScaleRatio(bmpW, bmpH, dstW, dstH);
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // After the same uniform scale, cropBitmapToRatio is applied; on any Throwable the scaled
        // bitmap is returned as it is.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmpW, bmpH, matrix, false);
        try {
            bmp = cropBitmapToRatio(bmp, dstW, dstH);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return bmp;
    }


    /**
     * 将图片缩放到指定的宽高
     */
    public static Bitmap scaleBitmap(double newW, double newH, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 缩放图像
        Matrix m = new Matrix();
        // Each axis gets its own factor, so the aspect ratio changes unless newW/newH matches it;
        // filter=true smooths the resampled pixels. Example: 400x200 to 100x100 scales x by 0.25
        // and y by 0.5.
        m.postScale((float) newW / width, (float) newH / height);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        return newbmp;
    }

    /**
     * 最长边超过shortSize时等比缩放，使最长边为shortSize<br/> <li>保持横竖向不变</li> <li>保持横竖比例不变</li>
     * 之后按JPEG质量逐步压缩并记录日志，返回缩放后的图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int shortSize, double kb) {
        try {
            if (bitmap.getHeight() < bitmap.getWidth()) {
                if (bitmap.getWidth() > shortSize) {
                    // The derived side uses integer division: 4000x3000 with shortSize 1280
                    // becomes 1280x960. A failure here is swallowed, and the unscaled bitmap goes
                    // on to the compression step.
                    bitmap = scaleBitmap(shortSize, bitmap.getHeight() * shortSize / bitmap.getWidth(), bitmap);
                }
            } else {
                if (bitmap.getHeight() > shortSize) {
                    bitmap = scaleBitmap(bitmap.getWidth() * shortSize / bitmap.getHeight(), shortSize, bitmap);
                }
            }
        } catch (Throwable t) {
        }
        try {
            double desiredSize = kb * 1024;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            LogUtils2.debug(":压缩前：" + baos.toByteArray().length + "：目标尺寸:" + desiredSize);
            // The first pass repeats quality 100, then each pass writes at the current quality and
            // lowers it by 5. The last write is at 15, and the loop stops when options reaches 10
            // or the JPEG fits within kb*1024 bytes.
            while (baos.toByteArray().length > desiredSize && options != 10) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 5;
                LogUtils2.debug("options:" + options + ":压缩中：" + baos.toByteArray().length + ":bitmap:" + bitmap.getByteCount());
            }
        } catch (Throwable t) {
        }
        return bitmap;
    }

}
