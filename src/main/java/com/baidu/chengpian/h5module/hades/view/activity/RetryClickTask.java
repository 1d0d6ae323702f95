package com.baidu.chengpian.h5module.hades.view.activity;

/**
 * Hides the error view a moment after a retry tap started the reload.
 */
public class RetryClickTask implements Runnable {
    private final WKAigcHistoryH5Activity activity;

    public RetryClickTask(WKAigcHistoryH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WKAigcHistoryH5Activity.callHideErrorView(activity);
    }
}
