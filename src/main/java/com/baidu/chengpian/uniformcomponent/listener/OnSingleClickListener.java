/*
 * Click handler that drops repeat taps: onClick passes a click on to onSingleClick only when more
 * than one second has gone by since the last click it passed on.
 */
package com.baidu.chengpian.uniformcomponent.listener;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The test is strict, so a click exactly 1000 ms after the last one is dropped, and a
        // dropped click does not restart the wait.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    /**
     * 回调抽象
     * @param item 被点击的view
     */
    public abstract void onSingleClick(View item);
}
