/*
 * Last step of the media path. It mirrors the cover path's upload callback, taking the compress
 * flag and caller callback from the enclosing MediaPrepareCallback instead of keeping copies. A
 * failure reports -1 with the error data to that callback, if present, and closes loading.
 */
package com.baidu.cpgc.tab.activity;

import stats2.ResultCallback;

/**
 * Submits the moment once the pending media has been uploaded.
 */
public class PublishActivity$MediaPrepareCallback$MediaUploadCallback extends ResultCallback {
    public final PublishActivity$MediaPrepareCallback this$1;

    public PublishActivity$MediaPrepareCallback$MediaUploadCallback(PublishActivity$MediaPrepareCallback outer) {
        this.this$1 = outer;
    }

    @Override
    public void onSuccess(int code, Object result) {
        PublishActivity$MediaPrepareCallback outer = this.this$1;
        // The success code and result are ignored; submitMomentIfReadyFor decides whether the
        // moment is actually sent.
        PublishActivity.submitMomentIfReadyFor(outer.this$0, outer.val$compress, outer.val$callback);
    }

    @Override
    public void onError(int code, Object data) {
        ResultCallback callback = this.this$1.val$callback;
        if (callback != null) {
            callback.onError(-1, data);
        }
        PublishActivity.dismissLoadingFor(this.this$1.this$0);
    }
}
