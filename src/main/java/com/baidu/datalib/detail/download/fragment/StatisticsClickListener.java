/*
 * Click listener that records a simple statistics action under a fixed code and then asks the
 * fragment to run its timer-task check.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class StatisticsClickListener implements View.OnClickListener {
    public final MyDownloadTabFragment fragment;

    public StatisticsClickListener(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BdStatisticsService.getInstance().addSimpleAct("7186");
        MyDownloadTabFragment.invokeCheckTimerTask(this.fragment);
    }
}
