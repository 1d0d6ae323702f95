/*
 * Relays the result of loading the DuVip pay flow to the web page as a JSON envelope of errno, msg
 * and data. On success it ends the command timing and confirms the prompt with the envelope.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.LoadDuVipPayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SapiActionOpenDuVipCallback extends LoadDuVipPayCallBack {
    public final SapiJsInterpreters.SapiActionOpenDuVip vip;
    public final SapiWebView.Command command;
    
    public SapiActionOpenDuVipCallback(final SapiJsInterpreters.SapiActionOpenDuVip vip, final SapiWebView.Command command) {
        super();
        this.vip = vip;
        this.command = command;
    }
    
    @Override
    public void onFinish(final String data) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // errno is sent as the string "0", not a number.
            jsonObject.put("errno", "0");
            jsonObject.put("msg", "");
            jsonObject.put("data", data);
            this.command.setEndTime();
            this.vip.interpreters.jsCallBacks.promptResult.confirm(jsonObject.toString());
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            // A failed put cancels the prompt instead of confirming it, and the command end time
            // stays unset because setEndTime comes after the puts.
            this.vip.interpreters.jsCallBacks.promptResult.cancel();
        }
    }
}
