/*
 * Final handler for a publish request. Both outcomes clear the pending flag, show a toast, forward
 * to an optional outer callback with a fixed code and dismiss the loading dialog. On success it
 * then opens the content detail page with the returned data.
 */
package com.baidu.cpgc.tab.activity;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;

public class PublishCallback extends ResultCallback {
    private final PublishActivity activity;
    private final ResultCallback callback;

    public PublishCallback(PublishActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(int code, Object data) {
        PublishActivity.setPublishPending(activity, false);
        // Code 110016 gets the daily-limit message and any other code gets the generic failure
        // text; the outer callback always receives -1.
        if (110016 == code) {
            WenkuToast.show("今日发布已达上限，请明日再试");
        } else {
            WenkuToast.show("发布失败");
        }

        if (callback != null) {
            callback.onError(-1, data);
        }

        PublishActivity.dismissLoadingFor(activity);
    }

    @Override
    public void onSuccess(int code, Object data) {
        PublishActivity.setPublishPending(activity, false);
        WenkuToast.show("发布成功");

        if (callback != null) {
            callback.onSuccess(0, data);
        }
        // Loading is dismissed before navigating; the data is cast to String for the detail page,
        // so success data must be a String or null.
        PublishActivity.dismissLoadingFor(activity);

        // 发布成功跳转
        PublishActivity.openContentDetailFor(activity, (String) data);
    }
}
