/*
 * When run, passes a {"success": true} JSON string to the activity's mAgentWeb evaluateJavascript
 * together with the activity's two pending arguments, but only while its pending action is
 * "new_user_gift".
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;

public class NewUserGiftRunnable implements Runnable {
    private final HadesBaseActivity activity;
    public NewUserGiftRunnable(HadesBaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // Does nothing when the web component is not set yet.
        if(activity.mAgentWeb != null) {
            if (activity.pendingAction.equals("new_user_gift")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("success", true);
                activity.mAgentWeb.evaluateJavascript(activity.pendingArg1,
                        activity.pendingArg2, jsonObject.toJSONString(), null);
            }
        }
    }
}
