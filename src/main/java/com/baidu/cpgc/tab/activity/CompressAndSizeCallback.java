/*
 * Handles the end of one cover image compression. On success it stores the compressed path as the
 * cover's uploaded URL, measures the activity's photo path for width and height, and reports to
 * the optional ResultCallback with code 1. On failure it only reports code -1. Both outcomes clear
 * the compressing flag last, after the caller is notified.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

import publish2.ImageCompressTask;
import publish2.PublishUtils;

public class CompressAndSizeCallback implements ImageCompressTask.CompressCallback {
    private final PublishActivity activity;
    private final ResultCallback callback;

    public CompressAndSizeCallback(PublishActivity activity,
                                              ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String path) {
        PublishActivity.setCoverUploadedUrl(activity, path);

        // The size comes from the photo path, not the compressed output; index 0 is taken as width
        // and index 1 as height.
        int[] size = PublishUtils.getImageSize(PublishActivity.getPhotoPath(activity));
        PublishActivity.setCoverWidth(activity, size[0]);
        PublishActivity.setCoverHeight(activity, size[1]);

        if (callback != null) {
            callback.onSuccess(1, path);
        }
        LogUtils2.d("PublishActivity", "压缩成功-->" + path);
        PublishActivity.setCompressing(activity, false);
    }

    @Override
    public void onFailure(final String path) {
        LogUtils2.d("PublishActivity", "压缩失败-->" + path);
        if (callback != null) {
            callback.onError(-1, path);
        }
        PublishActivity.setCompressing(activity, false);
    }
}
