/*
 * Clears the activity's publishing flag and relays the result to a wrapped callback, replacing the
 * code with -1 on error and 0 on success. The wrapped callback is called without a null check, so
 * it must be non-null.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

public class PublishErrorForwardCallback extends ResultCallback {
    private final PublishActivity activity;
    private final ResultCallback callback;

    public PublishErrorForwardCallback(PublishActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(int code, Object data) {
        PublishActivity.setPublishing(activity, false);
        callback.onError(-1, data);
    }

    @Override
    public void onSuccess(int code, Object data) {
        PublishActivity.setPublishing(activity, false);
        LogUtils2.d("PublishActivity", "发布成功--》" + (String) data);
        callback.onSuccess(0, data);
    }
}
