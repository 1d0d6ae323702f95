/*
 * Reports success to the web page for a pending AI check. It evaluates script with the activity's
 * two pending arguments and a JSON body holding success true.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;

public class EvaluateAiCheckRunnable implements Runnable {
    public final HadesBaseActivity activity;

    public EvaluateAiCheckRunnable(final HadesBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * pendingAction must be non-null, since equals is called on it. Any other action, or a missing
     * mAgentWeb, leaves the page unanswered.
     */
    @Override
    public void run() {
        if (this.activity.mAgentWeb != null && this.activity.pendingAction.equals("ai_check")) {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("success", Boolean.TRUE);
            this.activity.mAgentWeb.evaluateJavascript(this.activity.pendingArg1, this.activity.pendingArg2, jsonObject.toJSONString(), null);
        }
    }
}
