/*
 * Loads, downsamples, recompresses and writes images as JPEG. One path lowers JPEG quality step by
 * step until the encoded bytes fit a kilobyte limit, then writes them out. The other picks an
 * integer inSampleSize from a bounds-only decode and decodes again at that rate, from a file or
 * from a bitmap re-encoded in memory, before storeImage writes the result. The file-based variants
 * can delete their source after the output is written. The file form of ratio, both
 * ratioAndGenThumb overloads and storeImage are instance methods and need an ImageUtils object.
 */
package component.toolkit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ImageUtils {

    /**
     * 获取图片
     */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // These two flags only affect older Android versions; newer ones ignore them.
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 1;
        // RGB_565 uses 2 bytes per pixel and drops alpha, halving memory against ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 压缩图片
     *
     * @param bitmap     bitmap
     * @param outPutPath 输出路径
     * @param maxSize    最大大小(kb)
     */
    public static void compressAndGenImage(Bitmap bitmap, String outPutPath, int maxSize) throws IOException {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, bStream);
        // Integer division floors, so 1500 bytes counts as 1 KB and the file can exceed maxSize by
        // up to 1023 bytes; reaching quality 0 ends the loop and the data is written even if still
        // too large.
        while (bStream.toByteArray().length / 1024 > maxSize && options > 0) { //循环判断如果压缩后图片是否大于maxSize,大于再次压缩
            bStream.reset();
            //10~59的一个随机数
            options = Math.max(0, options - (new Random().nextInt(50) + 10));
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bStream);
        }
        // Creates or truncates the output file only after the loop has settled on a quality.
        FileOutputStream fos = new FileOutputStream(outPutPath);
        fos.write(bStream.toByteArray());
        fos.flush();
        fos.close();
    }


    /**
     * 压缩图片
     * @param sourceFilePath 源文件
     * @param outPutPath 输出路径
     * @param maxSize 最大大小(kb)
     */
    public static void compressAndGenImage(String sourceFilePath, String outPutPath, int maxSize, boolean del) throws IOException {
        compressAndGenImage(getBitmap(sourceFilePath),outPutPath,maxSize);
        // Deletion runs only after the write succeeded, because an earlier exception skips it; the
        // result of delete is ignored.
        if (del) {
            File files = new File(sourceFilePath);
            if (files.exists()) {
                files.delete();
            }
        }
    }

    public Bitmap ratio(String filePath , float maxWidth,float maxHeight){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(filePath, opts);

        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 1;

        // Only the longer side is checked and square images are never downsampled; 4000x3000 with
        // maxWidth 1000 gives 4, and the cast truncates 1999/1000 to 1.
        if (w > h && w > maxWidth) {
            size = (int) (w / maxWidth);
        } else if (w < h && h > maxHeight) {
            size = (int) (h / maxHeight);
        }
        if (size <= 0)
            size = 1;
        // The decoder rounds this down to a power of two, so 3 samples like 2.
        opts.inSampleSize = size;
        Bitmap newbitmap = BitmapFactory.decodeFile(filePath, opts);

        return newbitmap;
    }

    /**
     * 比例压缩bitmap
     */
    public static Bitmap ratio(Bitmap image, float maxWidth,float maxHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        // Bytes of the re-encoded JPEG, not the original bitmap, are what get measured and
        // decoded.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;//设置成内存占用更低的模式
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int be = 1;//be=1表示不缩放
        if (w > h && w > maxWidth) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / maxHeight);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置采样率
        // A fresh stream is needed because the bounds pass consumed the first one.
        ByteArrayInputStream sampledStream = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(sampledStream, null, newOpts);
    }

    /**
     * 比例压缩图片,并生成压缩图片
     */
    public void ratioAndGenThumb(String sourceFileStr, String outPutStr, float maxWidth, float maxHeight,boolean del) throws FileNotFoundException {
        Bitmap bitmap = ratio(sourceFileStr,maxWidth,maxHeight);
        storeImage(bitmap,outPutStr);
        // The source is removed only after storeImage returned without throwing.
        if (del) {
            File files = new File(sourceFileStr);
            if (files.exists()) {
                files.delete();
            }
        }
    }

    /**
     * 比例压缩bitmap,并生成压缩图片
     */
    public void ratioAndGenThumb(Bitmap bitmap, String outPutStr, float maxWidth, float maxHeight) throws FileNotFoundException {
        Bitmap resultBitMap = ratio(bitmap, maxWidth, maxHeight);
        storeImage(resultBitMap,outPutStr);
    }


    /**生产压缩图
     */
    public void storeImage(Bitmap bitmap, String filePath) throws FileNotFoundException {
        FileOutputStream fos=new FileOutputStream(filePath);
        try {
            // Written at full quality; the finally block closes the stream even if compress
            // throws, and close failures are ignored.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            try {
                fos.close();
            } catch (IOException ignored) {
            }
        }
    }
}
