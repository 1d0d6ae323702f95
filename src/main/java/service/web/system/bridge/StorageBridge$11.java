/*
 * Main-thread callback for deleteImageByPath: takes the Boolean from StorageBridge$12 and, when a
 * callback id and a view exist, sends {"status":"success"} or {"status":"fail"} to the page.
 * Without them the result is dropped; either way null is returned.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import app.task4.Processor;

import service.web.panel.BasisView;

public class StorageBridge$11 implements Processor<Boolean, Object> {
    public final BasisView val$basisView;
    public final String val$callbackFunction;
    public final String val$callbackId;

    public StorageBridge$11(String callbackId, BasisView basisView, String callbackFunction) {
        this.val$callbackId = callbackId;
        this.val$basisView = basisView;
        this.val$callbackFunction = callbackFunction;
    }

    @Override
    public Object run(Boolean value) {
        if (this.val$callbackId != null && this.val$basisView != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", value.booleanValue() ? "success" : "fail");
            this.val$basisView.onJsCallback(this.val$callbackId, this.val$callbackFunction, jsonObject.toJSONString());
            return null;
        }
        return null;
    }
}
