/*
 * Final step of the cover path. It has no state of its own: it reads the compress flag and the
 * caller's result callback from the enclosing CoverReadyCallback. On failure it reports -1 to that
 * callback and closes the loading dialog.
 */
package com.baidu.cpgc.tab.activity;

import stats2.ResultCallback;

/**
 * Submits the moment once the cover image has been uploaded.
 */
public class PublishActivity$CoverReadyCallback$CoverUploadCallback extends ResultCallback {
    public final PublishActivity$CoverReadyCallback this$1;

    public PublishActivity$CoverReadyCallback$CoverUploadCallback(PublishActivity$CoverReadyCallback outer) {
        this.this$1 = outer;
    }

    @Override
    public void onSuccess(int code, Object result) {
        PublishActivity$CoverReadyCallback outer = this.this$1;
        // The success code and result are ignored; whether the moment is actually sent is left to
        // submitMomentIfReadyFor.
        PublishActivity.submitMomentIfReadyFor(outer.this$0, outer.val$compress, outer.val$callback);
    }

    @Override
    public void onError(int code, Object data) {
        ResultCallback callback = this.this$1.val$callback;
        if (callback != null) {
            // The upload's own error code is replaced by -1, only the data is passed on, and a
            // null caller callback is skipped.
            callback.onError(-1, data);
        }
        PublishActivity.dismissLoadingFor(this.this$1.this$0);
    }
}
