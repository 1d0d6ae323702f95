/*
 * Entry step of the media path, handed to whatever operation must finish first. On success it
 * starts the pending media upload with the same compress flag. It nests a MediaUploadCallback,
 * which continues to submission. Errors reach the caller callback as code -1 and dismiss the
 * loading dialog.
 */
package com.baidu.cpgc.tab.activity;

import stats2.ResultCallback;

/**
 * Starts uploading the pending media once the previous step has succeeded.
 */
public class PublishActivity$MediaPrepareCallback extends ResultCallback {
    public final PublishActivity this$0;
    public final boolean val$compress;
    public final ResultCallback val$callback;

    public PublishActivity$MediaPrepareCallback(PublishActivity publishActivity, boolean compress, ResultCallback callback) {
        this.this$0 = publishActivity;
        this.val$compress = compress;
        this.val$callback = callback;
    }

    @Override
    public void onSuccess(int code, Object data) {
        // The incoming code and data are discarded; only the compress flag and the nested callback
        // are passed on to uploadPendingMediaFor.
        PublishActivity.uploadPendingMediaFor(this.this$0, new PublishActivity$MediaPrepareCallback$MediaUploadCallback(this), this.val$compress);
    }

    @Override
    public void onError(int code, Object data) {
        if (this.val$callback != null) {
            this.val$callback.onError(-1, data);
        }
        PublishActivity.dismissLoadingFor(this.this$0);
    }
}
