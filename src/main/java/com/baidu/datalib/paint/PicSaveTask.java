/*
 * Runs on a background thread and writes the effect and comparison pictures of the activity's
 * exportEntity to their fixed paths. A base64 value is decoded synchronously and the callback is
 * posted right away. Any other value goes to the image loader, and EffectPicCallback or
 * ComparePicCallback writes the file and posts the callback later. Each picture whose source is
 * non-empty and successfully written triggers the callback once.
 */
package com.baidu.datalib.paint;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;

import component.toolkit.utils.FileUtils;

import app.image.ImageLoader2;
import stats2.Task2;


public class PicSaveTask implements Runnable {
    final CPCynoDexPicShareActivity activity;
    final Task2 callback;

    public PicSaveTask(CPCynoDexPicShareActivity activity, Task2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skipped entirely when exportEntity or its url is null or empty. In that case the old
        // file at effectPicPath is left in place.
        if (activity.exportEntity != null && !TextUtils.isEmpty(activity.exportEntity.url)) {
            FileUtils.deleteFile(activity.effectPicPath);
            // Creates the parent directories before anything writes to the path.
            FileUtils.makeDirs(activity.effectPicPath);
            if (activity.exportEntity.isBase64Pic(activity.exportEntity.url)) {
                // For a data URI such as "data:image/png;base64,AAAA", split[1] is "AAAA". A value
                // without a comma is decoded whole.
                String[] split = activity.exportEntity.url.split(",");
                if (split.length > 1) {
                    BitmapUtil.base64ToFile(split[1], activity.effectPicPath);
                } else {
                    BitmapUtil.base64ToFile(activity.exportEntity.url, activity.effectPicPath);
                }
                activity.runOnUiThread(callback::call);
            } else {
                // The file is written later by EffectPicCallback, on whatever thread the loader
                // calls back on.
                ImageLoader2.getInstance().preloadFile(activity.exportEntity.url, new EffectPicCallback(this));
            }
        }

        if (activity.exportEntity != null && !TextUtils.isEmpty(activity.exportEntity.compareUrl)) {
            if (activity.exportEntity.isBase64Pic(activity.exportEntity.compareUrl)) {
                // Unlike the effect branch, the old comparison file is deleted only on the base64
                // path. For a URL it is overwritten by ComparePicCallback.
                FileUtils.deleteFile(activity.comparePicPath);
                FileUtils.makeDirs(activity.comparePicPath);
                String[] split = activity.exportEntity.compareUrl.split(",");
                if (split.length > 1) {
                    BitmapUtil.base64ToFile(split[1], activity.comparePicPath);
                } else {
                    BitmapUtil.base64ToFile(activity.exportEntity.compareUrl, activity.comparePicPath);
                }
                activity.runOnUiThread(callback::call);
            } else {
                ImageLoader2.getInstance().preloadFile(activity.exportEntity.compareUrl, new ComparePicCallback(this));
            }
        }
    }
}
