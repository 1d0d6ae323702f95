/*
 * Resumes a document conversion after login. When the account refresh succeeds, it replays the
 * host view's pending source and target through startConvert, then reports statistic 8238 if that
 * view has not reported it yet.
 */
package com.baidu.wkcircle.widget;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import common.ResponseCallback;

public class MyToolsDocTransView$RefreshCallback extends ResponseCallback {

    public final MyToolsDocTransView host;

    public MyToolsDocTransView$RefreshCallback(MyToolsDocTransView host) {
        this.host = host;
    }

   @Override
    public void onSuccess(int requestCode, Object data) {
        MyToolsDocTransView.startConvertFrom(host, MyToolsDocTransView.getPendingFrom(host), MyToolsDocTransView.getPendingConvertTo(host));
        if (!MyToolsDocTransView.getStatsReported(host)) {
            BdStatisticsService.getInstance().report("8238");
            MyToolsDocTransView.setStatsReported(host, true);
        }
    }

    @Override
    public void onError(int requestCode, Object error) {
    }

}
