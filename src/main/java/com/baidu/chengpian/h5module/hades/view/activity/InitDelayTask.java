package com.baidu.chengpian.h5module.hades.view.activity;

/**
 * Starts the page's dim animation once the history page has been laid out.
 */
public class InitDelayTask implements Runnable {
    private final WKAigcHistoryH5Activity activity;

    public InitDelayTask(WKAigcHistoryH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WKAigcHistoryH5Activity.callStartDimAnimation(activity);
    }
}
