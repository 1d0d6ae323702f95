/*
 * Tracks a batch of uploads through the activity's uploadTotal and uploadDone counters, with one
 * instance per image sharing one outer callback. Each success stores the returned URL on its media
 * item. Only the response that completes the batch reports: success code 1 if the activity
 * confirms all items are uploaded, success code -1 otherwise, or onError when that last response
 * is a failure. When showRetryToast is set, a failure also finds the image's position in the
 * selected list and posts a toast to the main thread.
 */
package com.baidu.cpgc.tab.activity;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

import publish2.ImageCompressRunnable;

import app.util5.TaskExecutor2;

public class UploadCallback implements ImageCompressRunnable.CompressResultCallback {
    private final PublishActivity activity;
    private final CpLocalMedia media;
    private final ResultCallback callback;
    private final boolean showRetryToast;

    public UploadCallback(PublishActivity activity, CpLocalMedia media, ResultCallback callback, boolean showRetryToast) {
        this.activity = activity;
        this.media = media;
        this.callback = callback;
        this.showRetryToast = showRetryToast;
    }

    @Override
    public void onSuccess(final String path) {
        if (media != null) {
            media.setUploadUrl(path);
        }
        // Both outcomes increment the counter, so with uploadTotal 2, one success and one failure
        // still finish the batch on the second response.
        activity.uploadDone ++;
        if (activity.uploadTotal == activity.uploadDone) {
            if (PublishActivity.isAllUploadedFor(activity)) {
                if (callback != null) {
                    PublishActivity.setUploading(activity, false);
                    callback.onSuccess(1, "");
                }
            } else {
                if (callback != null) {
                    PublishActivity.setUploading(activity, false);
                    callback.onSuccess(-1, "上传失败");
                }
            }
        }
        LogUtils2.d("PublishActivity", "上传成功-->" + path);
    }

    @Override
    public void onFailure(final String path) {
        LogUtils2.d("PublishActivity", "上传失败-->" + path);
        activity.uploadDone ++;
        if (activity.uploadTotal == activity.uploadDone) {
            if (callback != null) {
                PublishActivity.setUploading(activity, false);
                callback.onError(-1, path);
            }
        }

        // 找到失败图片在已选列表中的位置并提示
        if (showRetryToast) {
            // Matching is by path equality, skipping null items and items with empty paths. If the
            // failed image is the third selected item, index becomes 2 and the toast names picture
            // 3. If nothing matches, no toast is posted.
            int index = -1;
            for (int i = 0; i < PublishActivity.getSelectedMedia(activity).size(); i++) {
                CpLocalMedia item = PublishActivity.getSelectedMedia(activity).get(i);
                if (item == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.getPath())) {
                    if (media == null) {
                        continue;
                    }
                    if (item.getPath().equals(media.getPath())) {
                        index = i;
                        break;
                    }
                }
            }
            if (index != -1) {
                TaskExecutor2.runOnMainThread(new UploadFailToastTask(this, index));
            }
        }
    }
}
