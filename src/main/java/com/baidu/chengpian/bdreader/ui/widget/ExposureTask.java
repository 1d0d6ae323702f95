/*
 * Posted after the intercept footer becomes visible, this runnable logs one exposure statistic for
 * that footer. It picks the event code from the footer's cached action and tags the event with the
 * user's VIP flag.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ExposureTask implements Runnable {
    public final ReaderFooterReadInterceptView owner;

    public ExposureTask(ReaderFooterReadInterceptView view) {
        this.owner = view;
    }

    @Override
    public void run() {
        // The flag is set before logging, so later runs against the same view skip the log.
        if (!ReaderFooterReadInterceptView.isExposed(owner)) {
            ReaderFooterReadInterceptView.setExposed(owner, true);
            String code = "send".equals(ReaderFooterReadInterceptView.getAction(owner)) ? "8498" : "8500";
            BdStatisticsService.getInstance().logEvent(code, "act_id", code, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        }
    }
}
