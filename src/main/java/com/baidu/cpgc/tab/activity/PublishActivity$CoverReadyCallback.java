/*
 * First step of the cover path. It receives a cover URL string and stores it on the activity,
 * along with the width and height read by PublishUtils.getImageSize. It then starts the cover
 * upload with a nested CoverUploadCallback that continues to submission. Errors at this step reach
 * the caller callback as -1 and close the loading dialog.
 */
package com.baidu.cpgc.tab.activity;

import stats2.ResultCallback;

import publish2.PublishUtils;

public class PublishActivity$CoverReadyCallback extends ResultCallback {
    public final PublishActivity this$0;
    /**
     * The compress flag is carried unchanged through to submitMomentIfReadyFor.
     */
    public final boolean val$compress;
    /**
     * This is the caller's result callback; it may be null, and both error paths check for that.
     */
    public final ResultCallback val$callback;

    public PublishActivity$CoverReadyCallback(PublishActivity publishActivity, boolean compress, ResultCallback callback) {
        this.this$0 = publishActivity;
        this.val$compress = compress;
        this.val$callback = callback;
    }

    @Override
    public void onSuccess(int code, Object data) {
        // A null or non-String result does nothing: neither the upload, the caller callback nor
        // dismissLoadingFor is reached.
        if (data != null && data instanceof String) {
            PublishActivity.setCoverUploadedUrl(this.this$0, (String) data);
            // Index 0 is stored as width and index 1 as height, so the returned array needs at
            // least two entries.
            int[] imageSize = PublishUtils.getImageSize(PublishActivity.getCoverUploadedUrl(this.this$0));
            PublishActivity.setCoverWidth(this.this$0, imageSize[0]);
            PublishActivity.setCoverHeight(this.this$0, imageSize[1]);
            PublishActivity publishActivity = this.this$0;
            // The URL is read back through the getter, so the upload uses the value stored just
            // above.
            PublishActivity.uploadCoverImageFor(publishActivity, PublishActivity.getCoverUploadedUrl(publishActivity), new PublishActivity$CoverReadyCallback$CoverUploadCallback(this));
        }
    }

    @Override
    public void onError(int code, Object data) {
        if (this.val$callback != null) {
            this.val$callback.onError(-1, data);
        }
        PublishActivity.dismissLoadingFor(this.this$0);
    }
}
