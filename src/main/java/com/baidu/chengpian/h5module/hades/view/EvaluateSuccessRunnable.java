/*
 * Sends a success-true JSON body through mAgentWeb.evaluateJavascript, using the activity's
 * pendingArg1 and pendingArg2 whatever the pending action is.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;

public class EvaluateSuccessRunnable implements Runnable {
    public final HadesBaseActivity activity;

    public EvaluateSuccessRunnable(final HadesBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the AI-check variant, no action is compared; only a null mAgentWeb stops the call.
     */
    @Override
    public void run() {
        if (this.activity.mAgentWeb != null) {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("success", Boolean.TRUE);
            this.activity.mAgentWeb.evaluateJavascript(this.activity.pendingArg1, this.activity.pendingArg2, jsonObject.toJSONString(), null);
        }
    }
}
