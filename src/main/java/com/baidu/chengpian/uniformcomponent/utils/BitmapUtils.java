/*
 * Static helpers that decode, crop, scale, merge, render and write Android bitmaps, mostly as JPEG
 * under a size limit given in kilobytes. Saving from files and views both ends in
 * writeBitmapToFile. compressImageFile decodes a downsampled bitmap when the source is too large,
 * with the sample size from calculateSampleSize. saveViewToFile renders a view through
 * viewToBitmap, and saveBitmap writes at full quality. writeBitmapToFile and compressBitmapToBytes
 * share one scheme: encode at quality 100, then re-encode in steps of 10 while the output exceeds
 * the limit. The int results are status codes: 0 on success, -1 on failure, and 1 when external
 * storage is not mounted or the target path is empty.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import stats2.ProtocolManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;

public class BitmapUtils {
    /**
     * bytes[]压缩
     */
    public static byte[] compressBitmapToBytes(int targetSize, Bitmap bitmap) {
        long length;
        int i = 100;
        int rate = i;
        // targetSize is in kilobytes, so 200 gives a limit of 204800 bytes.
        long targetSizes = targetSize * 1024;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encoding is at quality 100. If it already fits, the loop is skipped and those
        // bytes are returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
        length = baos.toByteArray().length;
        // Each pass encodes at rate and then lowers rate by 10, so the qualities tried are 100,
        // 100, 90 and so on down to 20. Once rate reaches 10 the loop stops, and the last encoding
        // is returned even if it is still above the limit.
        while (length > targetSizes) {
            if (rate == 10) {
                break;
            }
            // reset drops the previous attempt so that toByteArray holds only the newest encoding.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, rate, baos);
            length = baos.toByteArray().length;
            rate = rate - 10;
            LogUtils2.d("DrawableUtils", rate + ":ImageCompressSecond:length:" + length);
        }
        LogUtils2.d("DrawableUtils", ":ImageCompressSecond:length:end :" + length);
        return baos.toByteArray();
    }

    /**
     * 截取正方形
     **/
    public static Bitmap cropCenterThumbnail(Bitmap sourceBitmap, int targetSize) {
        // Returns null for a null or recycled source, for non-positive dimensions or target size,
        // and when any step throws. Otherwise it returns a targetSize-by-targetSize bitmap, and
        // the source itself is never recycled here.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            LogUtils2.d("DrawableUtils", "createCenterCroppedThumbnail: sourceBitmap is null or recycled");
            return null;
        }

        Bitmap croppedBitmap = null;
        try {
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();

            if (width <= 0 || height <= 0 || targetSize <= 0) {
                LogUtils2.d("DrawableUtils", "createCenterCroppedThumbnail: invalid parameters");
                return null;
            }

            // A square source needs no crop and is only scaled.
            if (width == height) {
                return Bitmap.createScaledBitmap(sourceBitmap, targetSize, targetSize, true);
            }

            // The square's side is the shorter edge, centred on the longer one: a 300x200 source
            // gives cropSize 200, x = 50 and y = 0.
            int cropSize = Math.min(width, height);
            int x = (width - cropSize) / 2;
            int y = (height - cropSize) / 2;
            // 创建中心裁剪的正方形
            croppedBitmap = Bitmap.createBitmap(sourceBitmap, x, y, cropSize, cropSize);
            // As a fallback the whole source is scaled, which stretches a non-square image.
            if (croppedBitmap == null) {
                return Bitmap.createScaledBitmap(sourceBitmap, targetSize, targetSize, true);
            }

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, targetSize, targetSize, true);
            // When scaling hands back the crop itself (its side already equals targetSize),
            // clearing the reference keeps the finally block from recycling the bitmap being
            // returned.
            if (scaledBitmap == croppedBitmap) {
                croppedBitmap = null;
            }
            return scaledBitmap;
        } catch (Exception e) {
            LogUtils2.d("DrawableUtils", "createCenterCroppedThumbnail: exception");
            return null;
        } finally {
            // The intermediate crop is recycled on every exit unless it is the source or the
            // returned bitmap.
            if (croppedBitmap != null && croppedBitmap != sourceBitmap && !croppedBitmap.isRecycled()) {
                croppedBitmap.recycle();
            }
        }
    }

    /**
     * These are the limits compressImageFile uses: 960 for the width of landscape images and 1280
     * for the height of square or portrait ones.
     */
    public static int calculateInSampleSize(int width, int height) {
        return calculateSampleSize(width, height, 960, 1280);
    }

    /**
     * 计算取样
     */
    public static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Only the longer side is checked, against its own limit. A 4000x3000 image gives 4000 /
        // 960 = 4 and a 1000x2000 image gives 2000 / 1280 = 1, since integer division rounds down.
        if (width > height && width > reqWidth) {
            inSampleSize = width / reqWidth;
        } else if (width <= height && height > reqHeight) {
            inSampleSize = height / reqHeight;
        }
        // The quotient is passed through ApkInstallHelper.nextPowerOfTwo before it is used as the
        // decoder's sample size.
        if (inSampleSize >= 1) {
            inSampleSize = ApkInstallHelper.nextPowerOfTwo(inSampleSize);
        } else {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    /**
     * view转bitmap（大图）
     */
    /** Detaches the image of an image view and frees its bitmap. */
    public static void recycleImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // The drawable is detached before its bitmap is recycled, so the view no longer holds a
        // recycled bitmap.
        imageView.setImageDrawable(null);
        // Only bitmaps behind a BitmapDrawable are freed; other drawables are just detached.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public static Bitmap viewToBitmap(View v) {
        // The bitmap takes the view's current laid-out size. A view with zero width or height
        // makes createBitmap throw, so this needs a view that has been through layout.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * 最节约的方法：1、bitmap先缩放 2、bitmap再压缩
     *
     * @param filePath       源文件路径
     * @param targetFilePath 保存文件路径
     * @param maxByteSize    最大需要保存的大小
     * @return 是否保存成功
     */
    public static int compressImageFile(String filePath, String targetFilePath, int maxByteSize) {

        // Returns -1 when the source file is missing or any later step throws. Returns 0 without
        // writing anything when source and target are the same path.
        File file = new File(filePath);
        if (!file.exists()) {
            return -1;
        }
        if (filePath.equals(targetFilePath)) {
            LogUtils2.d("DrawableUtils", "saveViewTSdWithPath:地址相同，直接返回");
            return 0;
        }
        try {
            long size = file.length();
            LogUtils2.d("DrawableUtils", filePath + ":目前size大小" + size);
            // maxByteSize is in kilobytes. Files over the limit and files reporting length 0 are
            // decoded and re-encoded; others are copied unchanged and 0 is returned.
            if (size > maxByteSize * 1024 || size == 0) {
                Bitmap bitmap;
                if (FileUtil.isUriPath(filePath)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoding happens twice. The first pass, with inJustDecodeBounds, only fills
                    // outWidth and outHeight; the second uses the sample size computed from them
                    // to load a smaller bitmap.
                    options.inJustDecodeBounds = true;
                    Uri uri = FileUtil.getUriFromPath(filePath);

                    // The descriptor is opened through the application context from
                    // ProtocolManager, and it is closed in the finally block after both decodes
                    // have read from it.
                    ParcelFileDescriptor pfd = ProtocolManager.getInstance().getContextProvider().getContext()
                            .getContentResolver().openFileDescriptor(uri, "r");
                    try {
                        FileDescriptor fd = pfd.getFileDescriptor();
                        BitmapFactory.decodeFileDescriptor(fd, null, options);
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);//越大越像素越低
                        LogUtils2.d("DrawableUtils", "saveViewToImageInSD:" + options.outWidth + ":" + options.outHeight + ":size:" + options.inSampleSize);
                        bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
                    } finally {
                        pfd.close();
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);//越大越像素越低
                    LogUtils2.d("DrawableUtils", "saveViewToImageInSD:" + options.outWidth + ":" + options.outHeight + ":size:" + options.inSampleSize);
                    bitmap = BitmapFactory.decodeFile(filePath, options);
                }
                // A failed decode leaves bitmap null, so this call throws and the method returns
                // -1.
                LogUtils2.d("DrawableUtils", "第一步压缩之后的大小" + bitmap.getByteCount());
                // The downsampled bitmap is written as JPEG through the quality-stepping loop, and
                // that call's status is returned.
                return saveBitmapToFile(bitmap, targetFilePath, maxByteSize, false);
            } else {
                FileUtil.copyFileFromPath(filePath, targetFilePath);
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Renders the view and writes it as JPEG, stepping quality down to fit within maxByteSize
     * kilobytes.
     */
    public static int saveViewToFile(View view, String targetFilePath, int maxByteSize) {
        return saveViewWithOptions(view, targetFilePath, maxByteSize, false, true);
    }

    public static int saveViewWithOptions(View view, String targetFilePath, int maxByteSize, boolean saveAsPng,
                                          boolean compress) {
        Bitmap bitmap = viewToBitmap(view);
        view.destroyDrawingCache();
        return writeBitmapToFile(bitmap, targetFilePath, maxByteSize, saveAsPng, compress);
    }

    public static int saveBitmapToFile(Bitmap bitmap, String targetFilePath, int maxByteSize, boolean saveAsPng) {
        return writeBitmapToFile(bitmap, targetFilePath, maxByteSize, saveAsPng, true);
    }

    public static int writeBitmapToFile(Bitmap bitmap, String targetFilePath, int maxByteSize, boolean saveAsPng,
                                        boolean compress) {
        // status stays -1 if anything throws before the write completes. It becomes 0 after a
        // successful write and 1 when storage is not mounted or the path is empty. The
        // RuntimeException thrown in that last case is caught below, so callers get 1 rather than
        // an exception.
        int status = -1;
        try {
            String sdState = Environment.getExternalStorageState();
            if (sdState.equals(Environment.MEDIA_MOUNTED)
                    && !TextUtils.isEmpty(targetFilePath)) {
                // Parent directories are created first. A path with no slash gives lastIndexOf -1,
                // substring throws, and the result is -1.
                int slashIndex = targetFilePath.lastIndexOf("/");
                String fileNameArr = targetFilePath.substring(0, slashIndex);
                LogUtils2.d("DrawableUtils", "saveViewToImageInSD:" + fileNameArr);
                File file = new File(fileNameArr);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File saveFile = new File(targetFilePath);
                FileOutputStream fos = new FileOutputStream(saveFile);
                int options = 100;
                // The limit is in bytes here: maxByteSize 100 means 102400. saveBitmap passes 0
                // with compress off, so the limit plays no part there.
                long maxLength = maxByteSize * 1024;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                if (saveAsPng) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, options, byteArrayOutputStream);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
                }
                long length = 0;
                length = byteArrayOutputStream.toByteArray().length;
                LogUtils2.d("DrawableUtils", ":压缩前：" + length + "：目标尺寸:" + maxLength);
                // With compress off, the first quality-100 encoding is written whatever its size.
                if (compress) {
                    // JPEG is re-encoded at 100, 90 and so on down to 20 until it fits, and the
                    // loop stops once options reaches 10. PNG passes always encode at 100.
                    while (length > maxLength) {
                        if (options == 10) {
                            break;
                        }
                        byteArrayOutputStream.reset();
                        if (saveAsPng) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
                        }
                        length = byteArrayOutputStream.toByteArray().length;
                        options = options - 10;
                        LogUtils2.d("DrawableUtils", "options:" + options + ":压缩中：" + length + ":bitmap:" + bitmap.getByteCount());
                    }
                }
                // Only the last encoding in the buffer reaches the file. The file is opened before
                // encoding, so it exists, possibly empty, even if encoding throws.
                byteArrayOutputStream.writeTo(fos);
                fos.flush();
                fos.close();
                status = 0;
            } else {
                status = 1;
                LogUtils2.d("DrawableUtils", "SD卡不存在，保存失败");
                throw new RuntimeException("SD卡不存在，保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * 缩放bitmap
     *
     * @param wwidth  缩放后的宽
     * @param hheight 缩放后的高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wwidth, int hheight) {
        // A null bitmap gives null.
        if (bitmap == null) {
            return null;
        }
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = wwidth;
        int newHeight = hheight;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return newbm;
    }

    /**
     * Stacks bottom under top in one bitmap as wide as top; bottom is scaled to that width. A null
     * bottom gives a copy of top.
     */
    public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom) {
        int width = top.getWidth();
        // The bottom keeps its aspect ratio at the new width: a 540x300 bottom under a 1080-wide
        // top becomes 1080x600.
        int bottomHeight = bottom == null ? 0 : Math.round(bottom.getHeight() * (width / (float) bottom.getWidth()));
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottomHeight, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        canvas.drawBitmap(top, 0, 0, null);
        if (bottom != null) {
            // A null source rectangle means the whole bottom bitmap is stretched into the
            // destination rectangle.
            canvas.drawBitmap(bottom, null, new android.graphics.Rect(0, top.getHeight(), width, top.getHeight() + bottomHeight), null);
        }
        return result;
    }

    /** Writes the bitmap as a JPEG of full quality; answers as writeBitmapToFile does. */
    public static int saveBitmap(String targetFilePath, Bitmap bitmap) {
        return writeBitmapToFile(bitmap, targetFilePath, 0, false, false);
    }
}
