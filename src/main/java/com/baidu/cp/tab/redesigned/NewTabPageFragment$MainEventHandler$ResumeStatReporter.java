/*
 * Sends the resume statistic event, but only if the fragment is still visible and resumed when
 * this runs.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class NewTabPageFragment$MainEventHandler$ResumeStatReporter implements Runnable {
    public final NewTabPageFragment$MainEventHandler handler;

    public NewTabPageFragment$MainEventHandler$ResumeStatReporter(NewTabPageFragment$MainEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The flags are read at run time, 50 ms after the triggering event, so a fragment paused
        // or hidden in between reports nothing.
        if (handler.fragment.visible && handler.fragment.resumed) {
            BdStatisticsService.getInstance().sendEvent("10470", "act_id", "10470", "homeSId", 1);
        }
    }
}
