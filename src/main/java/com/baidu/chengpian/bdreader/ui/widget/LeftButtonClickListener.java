/*
 * Handles taps on the footer's left button. Depending on the read-intercept policy, it dispatches
 * a send or copy click event, calls the matching callback on the footer's host listener and then
 * logs a statistic.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class LeftButtonClickListener implements View.OnClickListener {
    public final ReaderFooterReadInterceptView owner;

    public LeftButtonClickListener(ReaderFooterReadInterceptView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any event, callback or log fires.
        if (com.baidu.chengpian.uniformcomponent.utils.ClickUtils.isFastClick()) {
            return;
        }
        // The policy is re-read at tap time instead of being taken from the view's cached action.
        final String policy = WKConfig.getInstance().getReadInterceptPolicy();
        // With no listener registered, the tap does nothing at all. A policy other than "1" or "2"
        // also does nothing.
        if (ReaderFooterReadInterceptView.getClickListener(owner) != null) {
            if ("1".equals(policy)) {
                ReaderFooterReadInterceptView.sendButtonClick(owner, "send");
                ReaderFooterReadInterceptView.getClickListener(owner).onSendClick();
                BdStatisticsService.getInstance().logEvent("8499", "act_id", "8499", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            } else if ("2".equals(policy)) {
                ReaderFooterReadInterceptView.sendButtonClick(owner, "copy");
                ReaderFooterReadInterceptView.getClickListener(owner).onCopyClick();
                BdStatisticsService.getInstance().logEvent("8501", "act_id", "8501", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            }
        }
    }
}
