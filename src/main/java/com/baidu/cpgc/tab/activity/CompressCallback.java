/*
 * Counts completions of a batch of compressions through the activity's shared compressTotal and
 * compressDone counters, so one instance per image can share one outer callback. Each success
 * stores the compressed path on its media item. Only the response that brings compressDone up to
 * compressTotal reports to the ResultCallback.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

import publish2.ImageCompressTask;

public class CompressCallback implements ImageCompressTask.CompressCallback {
    private final PublishActivity activity;
    private final CpLocalMedia media;
    private final ResultCallback callback;

    public CompressCallback(PublishActivity activity, CpLocalMedia media, ResultCallback callback) {
        this.activity = activity;
        this.media = media;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final String path) {
        if (media != null) {
            media.setCompressPath(path);
        }
        // Success and failure both increment the counter, so the batch ends once every image has
        // answered; with a total of 3, the third response reports.
        activity.compressDone ++;
        if (activity.compressTotal == activity.compressDone) {
            // Meeting the count is not enough: unless the activity confirms every item is
            // compressed, the outer callback gets onSuccess with code -1 and a failure message
            // rather than onError.
            if (PublishActivity.isAllCompressedFor(activity)) {
                if (callback != null) {
                    PublishActivity.setCompressing(activity, false);
                    callback.onSuccess(1, "");
                }
            } else {
                if (callback != null) {
                    PublishActivity.setCompressing(activity, false);
                    callback.onSuccess(-1, "压缩失败");
                }
            }
        }
        LogUtils2.d("PublishActivity", "压缩成功-->" + path);
    }

    @Override
    public void onFailure(final String path) {
        LogUtils2.d("PublishActivity", "压缩失败-->" + path);
        activity.compressDone ++;
        if (activity.compressTotal == activity.compressDone) {
            if (callback != null) {
                callback.onError(-1, path);
                PublishActivity.setCompressing(activity, false);
            }
        }
    }
}
