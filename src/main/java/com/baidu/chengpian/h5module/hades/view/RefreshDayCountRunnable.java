/*
 * Calls the page function refreshDayCount with the given parameter through the activity's agent
 * WebView, and does nothing if that view is null.
 */
package com.baidu.chengpian.h5module.hades.view;

import service.web.system.AgentWebView;

public class RefreshDayCountRunnable implements Runnable {
    public final HadesBaseActivity activity;
    public final String countParam;

    public RefreshDayCountRunnable(HadesBaseActivity activity, String countParam) {
        this.activity = activity;
        this.countParam = countParam;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            AgentWebView agentWeb = this.activity.mAgentWeb;
            if (agentWeb != null) {
                agentWeb.evaluateJavascriptByFunctionNameAndParam("refreshDayCount", this.countParam, null);
            }
        } catch (Exception e) {
            // Failures are printed rather than thrown, so a broken page does not crash whoever
            // runs this runnable.
            e.printStackTrace();
        }
    }
}
