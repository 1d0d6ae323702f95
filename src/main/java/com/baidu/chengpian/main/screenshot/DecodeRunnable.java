/*
 * Builds the shareable images from the screenshot file. It merges the screenshot with the bundled
 * bottom drawable and saves the result to the merged-picture path. It then picks the result path:
 * a crop to screen height, or the original file. Finally it posts PostDecodeRunnable onto the
 * large image view. Any exception finishes the activity.
 */
package com.baidu.chengpian.main.screenshot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.chengpian.main.screenshot.manager.ScreenShotPopupWindowUtils;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import service.web.R;

public class DecodeRunnable implements Runnable {

    public final GlobalLayoutListener globalLayoutListener;

    public DecodeRunnable(GlobalLayoutListener globalLayoutListener) {
        this.globalLayoutListener = globalLayoutListener;
    }

    @Override
    public void run() {
        try {
            Bitmap topBitmap = BitmapFactory.decodeResource(globalLayoutListener.activity.getResources(), R.drawable.screenshotbottom);
            BitmapFactory.Options options = new BitmapFactory.Options();
            //先查询图片
            options.inJustDecodeBounds = true;
            // Bounds-only decode: it returns no bitmap but fills outWidth and outHeight, which the
            // crop check below needs.
            BitmapFactory.decodeFile(ShareScreenShotActivity.getImagePath(globalLayoutListener.activity), options);
            // Set before the full decode so the pixels load at 16 bits each, half the memory of
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            //获取真实图片的宽、高
            int realWidth = options.outWidth;
            int realHeight = options.outHeight;

            options.inJustDecodeBounds = false;
            // Reuses the same options with bounds mode off; with no sample size the bitmap keeps
            // its real dimensions. If decoding fails this is null, and the logging below throws
            // into the catch.
            Bitmap middleBitmap = BitmapFactory.decodeFile(ShareScreenShotActivity.getImagePath(globalLayoutListener.activity), options);

            //获取手机的高度
            int screenHeight = DensityUtils2.getScreenHeight(globalLayoutListener.activity);
            Logger.d("screen_short_size", "-------" + realWidth + "-----topheight:" + realHeight + "-----screenHeight:" + screenHeight);
            Logger.d("screen_short_size", "--------截图size:" + middleBitmap.getByteCount());

            Bitmap icon = BitmapUtils.mergeBitmaps(middleBitmap, topBitmap);
            //保存图片
            BitmapUtils.saveBitmap(ScreenShotPopupWindowUtils.MERGED_PICTURE_PATH, icon);
            // The merged and bottom bitmaps are recycled right after saving; middleBitmap is kept
            // because the crop below still reads it.
            if (!icon.isRecycled()) {
                icon.recycle();
            }
            if (!topBitmap.isRecycled()) {
                topBitmap.recycle();
            }
            //判断图片真实高度是不是大于屏幕可见的高度
            if (realHeight > screenHeight) {
                // Example: a 1080x4000 screenshot on a 2340-pixel-high screen gives a 1080x2340
                // crop from the top, saved to the cropped path; otherwise the original file is
                // shared unchanged.
                Bitmap resultBitmap = Bitmap.createBitmap(middleBitmap, 0, 0, middleBitmap.getWidth(), screenHeight);
                if (!resultBitmap.isRecycled()) {
                    String resultPath = ScreenShotPopupWindowUtils.CROPPED_PICTURE_PATH;
                    ShareScreenShotActivity.setResultPath(globalLayoutListener.activity, resultPath);
                    BitmapUtils.saveBitmap(resultPath, resultBitmap);
                    resultBitmap.recycle();
                }
            } else {
                ShareScreenShotActivity.setResultPath(globalLayoutListener.activity, ShareScreenShotActivity.getImagePath(globalLayoutListener.activity));
            }
            if (!middleBitmap.isRecycled()) {
                middleBitmap.recycle();
            }
            // View.post runs the popup step on the UI thread, after every bitmap here has been
            // recycled.
            ShareScreenShotActivity.getLargeImageView(globalLayoutListener.activity).post(new PostDecodeRunnable(this));
        } catch (Exception e) {
            // Any failure, including an undecodable file, ends the activity instead of leaving the
            // loading view up.
            e.printStackTrace();
            globalLayoutListener.activity.finish();
        }
    }
}
