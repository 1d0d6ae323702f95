/*
 * Main-thread callback for getImageByPath that reports the stored image text read by
 * StorageBridge$9, which is the Base64 written by StorageBridge$10. Null input, as from a rejected
 * path, becomes {"status":"fail"}; any non-null builder goes out as "value" with status success.
 * Nothing is sent without a callback id and a view.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import app.task4.Processor;

import service.web.panel.BasisView;

public class StorageBridge$8 implements Processor<StringBuilder, Object> {
    public final BasisView val$basisView;
    public final String val$callbackFunction;
    public final String val$callbackId;

    public StorageBridge$8(String callbackId, BasisView basisView, String callbackFunction) {
        this.val$callbackId = callbackId;
        this.val$basisView = basisView;
        this.val$callbackFunction = callbackFunction;
    }

    @Override
    public Object run(StringBuilder value) {
        if (this.val$callbackId != null && this.val$basisView != null) {
            JSONObject jsonObject = new JSONObject();
            if (value != null) {
                jsonObject.put("status", "success");
                jsonObject.put("value", value.toString());
            } else {
                jsonObject.put("status", "fail");
            }
            this.val$basisView.onJsCallback(this.val$callbackId, this.val$callbackFunction, jsonObject.toJSONString());
            return null;
        }
        return null;
    }
}
