/*
 * Clears the activity's publishing flag before relaying a publish result to an optional wrapped
 * callback. Unlike the error-forwarding variant, the error code passes through unchanged; success
 * is always forwarded with code 0.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

public class PublishForwardCallback extends ResultCallback {
    private final PublishActivity activity;
    private final ResultCallback callback;

    public PublishForwardCallback(PublishActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(int code, Object data) {
        PublishActivity.setPublishing(activity, false);
        if (callback != null) {
            callback.onError(code, data);
        }
    }

    @Override
    public void onSuccess(int code, Object data) {
        PublishActivity.setPublishing(activity, false);
        // The String cast in the log means success data must be a String or null.
        LogUtils2.d("PublishActivity", "发布成功--》" + (String) data);
        if (callback != null) {
            callback.onSuccess(0, data);
        }
    }
}
