/*
 * Main-thread callback for getFileListByPath that turns the name list from StorageBridge$14 into
 * the page reply. A null list, which StorageBridge$14 returns for a rejected path, reports fail;
 * an empty list still reports success with an empty "value" array. Nothing is sent unless both a
 * callback id and a view exist.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.task4.Processor;

import service.web.panel.BasisView;

public class StorageBridge$13 implements Processor<List<String>, Object> {
    public final BasisView val$basisView;
    public final String val$callbackFunction;
    public final String val$callbackId;

    public StorageBridge$13(String callbackId, BasisView basisView, String callbackFunction) {
        this.val$callbackId = callbackId;
        this.val$basisView = basisView;
        this.val$callbackFunction = callbackFunction;
    }

    @Override
    public Object run(List<String> list) {
        if (this.val$callbackId != null && this.val$basisView != null) {
            JSONObject jsonObject = new JSONObject();
            if (list != null) {
                jsonObject.put("status", "success");
                JSONArray arr = new JSONArray();
                // Names are copied in list order into a fastjson array, so the reply serialises as
                // a JSON array of strings.
                for (String temp : list) {
                    arr.add(temp);
                }
                jsonObject.put("value", arr);
            } else {
                jsonObject.put("status", "fail");
            }
            this.val$basisView.onJsCallback(this.val$callbackId, this.val$callbackFunction, jsonObject.toJSONString());
            return null;
        }
        return null;
    }
}
