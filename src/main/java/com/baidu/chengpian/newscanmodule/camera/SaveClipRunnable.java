/*
 * Runs on a worker thread to cut the given rectangle out of srcBitmap and write it to a "clip"
 * folder under the cache directory. Bounds are clamped to the bitmap, and rectangles that are too
 * thin or still overflow fall back to the full width or height. Two files share a millisecond
 * timestamp: "_source.jpg" holds the crop as PNG, and "_dest.jpg" holds a JPEG re-encoding of a
 * heavily compressed copy. On success the activity finishes; on failure the dest file is deleted
 * and the activity stays open.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SaveClipRunnable implements Runnable {
    public final ClipActivity activity;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SaveClipRunnable(ClipActivity activity, int left, int top, int right, int bottom) {
        this.activity = activity;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        // srcBitmap is null when layout failed or after onDestroy; nothing is saved then.
        if (ClipActivity.getSrcBitmap(activity) == null) {
            return;
        }

        // Negative left and top become 0, and right and bottom past the edge become the size; for
        // example, -10,20,1200,900 on a 1080x810 bitmap becomes 0,20,1080,810.
        int l = this.left >= 0 ? this.left : 0;
        int t = this.top >= 0 ? this.top : 0;
        int r = (this.right > ClipActivity.getSrcBitmap(activity).getWidth()) ? ClipActivity.getSrcBitmap(activity).getWidth()
                : this.right;
        int b = (this.bottom > ClipActivity.getSrcBitmap(activity).getHeight()) ? ClipActivity.getSrcBitmap(activity).getHeight()
                : this.bottom;

        int clipWidthTemp = Math.abs(r - l);
        int clipHeightTemp = Math.abs(b - t);
        // A rectangle under 5 pixels in either direction, including a reversed one such as left
        // 100 and right 98, is replaced by the whole bitmap.
        if (clipWidthTemp < 5 || clipHeightTemp < 5) {
            l = 0;
            t = 0;
            r = ClipActivity.getSrcBitmap(activity).getWidth();
            b = ClipActivity.getSrcBitmap(activity).getHeight();
        }

        // Uses the size measured before the fallback; reversed bounds such as top 700 and bottom
        // 100 give a height of 600, and 700 plus 600 passes 810, so the full height is used.
        if (t + clipHeightTemp > ClipActivity.getSrcBitmap(activity).getHeight()) {
            t = 0;
            b = ClipActivity.getSrcBitmap(activity).getHeight();
        }
        if (l + clipWidthTemp > ClipActivity.getSrcBitmap(activity).getWidth()) {
            l = 0;
            r = ClipActivity.getSrcBitmap(activity).getWidth();
        }

        // Recomputed because the fallbacks above may have changed l, t, r and b.
        int clipWidth = Math.abs(r - l);
        int clipHeight = Math.abs(b - t);

        LogUtils2.d("cliplog", "height:" + clipHeight
                + "srcBitmap.getHeight():" + ClipActivity.getSrcBitmap(activity).getHeight() + "width:" + clipWidth + "--srcBitmap" +
                ".getWidth()" + ClipActivity.getSrcBitmap(activity).getWidth() +
                "-----------right - left:" + (r - l)
                + "-------------bottom - top:" + (b - t) + "-----top:" + t + "----left:" + l + "----------l:" + this.left
                + "------t:" + this.top + "-------r:" + this.right + "--------b:" + this.bottom);

        Bitmap dstBitmap = null;
        File source = null;
        File dest = null;
        FileOutputStream outputStream = null;
        ByteArrayOutputStream baos = null;
        FileOutputStream foutStream = null;
        try {
            // If the rectangle still does not fit, createBitmap throws and the catch below logs it
            // and deletes dest.
            dstBitmap = Bitmap.createBitmap(ClipActivity.getSrcBitmap(activity), l, t, clipWidth, clipHeight);
            String filePath = ReaderSettings.getCacheDir(true) + File.separator + "clip";
            File fileD = new File(filePath);
            if (!fileD.exists()) {
                fileD.mkdirs();
            }
            // One timestamp names both files so the pair can be matched.
            long stmp = System.currentTimeMillis();
            source = new File(filePath, stmp + "_source.jpg");
            dest = new File(filePath, stmp + "_dest.jpg");
            if (source.exists()) {
                source.delete();
            }
            source.createNewFile();

            outputStream = new FileOutputStream(source);
            // PNG is lossless, so the quality value of 100 has no effect here.
            dstBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            if (dest.exists()) {
                dest.delete();
            }
            dest.createNewFile();
            foutStream = new FileOutputStream(dest);

            baos = new ByteArrayOutputStream();

            // The first attempt is PNG, where quality is ignored. While the size divided by 1024
            // (integer division) is over 200, it is re-encoded as JPEG at quality 10; for example,
            // 205,000 bytes gives 200 and passes.
            dstBitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
            while (baos.toByteArray().length / 1024 > 200) {
                baos.reset();
                dstBitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
            }
            byte[] photoData = baos.toByteArray();

            // The small encoding is decoded and written again at quality 100, so dest keeps the
            // quality-10 pixels but in a larger JPEG.
            Bitmap bitmap = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, foutStream);

            activity.finish();
        } catch (Exception e) {
            LogUtils2.e("----crash:" + e.toString());
            // Only dest is removed on failure; a source file already written stays.
            if (dest != null) {
                dest.delete();
            }
        } finally {
            // Each stream is closed in its own try so a failure closing one still lets the others
            // close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (foutStream != null) {
                try {
                    foutStream.flush();
                    foutStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
