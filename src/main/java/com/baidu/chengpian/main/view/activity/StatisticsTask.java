/*
 * Sends statistics event 10602 with an isTure field: 1 when the config's yearLabel counts as a
 * masked phone number, otherwise 0.
 */
package com.baidu.chengpian.main.view.activity;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

public class StatisticsTask implements Runnable {
    public final MainFragmentActivity owner;

    public StatisticsTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        boolean isTure = StringFormatUtils.isMaskedPhone(WKConfig.getInstance().yearLabel);
        // The act_id field repeats the event id.
        BdStatisticsService.getInstance().sendEvent("10602", "act_id",
                "10602", "isTure", isTure ? "1" : "0");
    }
}
