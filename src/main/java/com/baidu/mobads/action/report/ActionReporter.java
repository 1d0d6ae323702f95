/*
 * Builds and sends an action upload: reportActions supplies the oaid held by AppActivationManager,
 * and sendActions wraps device info and the action JSON into one body that is encrypted, signed
 * and posted asynchronously. The result goes to an ActionUploadCallback that holds the same
 * actions and info, so a failed upload can be passed on as an error report.
 */
package com.baidu.mobads.action.report;

import com.baidu.mobads.action.ActionRecord;
import com.baidu.mobads.action.AppActivationManager;
import com.baidu.mobads.action.DeviceInfoBuilder;
import com.baidu.mobads.action.http.HttpRequest;
import com.baidu.mobads.action.http.RequestDispatcher;
import com.baidu.mobads.action.util.Logger2;

import org.json.JSONObject;

public class ActionReporter {

    public static void reportActions(ActionRecord actionRecord) {
        sendActions(actionRecord, AppActivationManager.getInstance().oaid);
    }

    public static void sendActions(ActionRecord actionRecord, String oaid) {
        try {
            // Any exception from building, encrypting or dispatching is caught at the end and only
            // logged, so callers never see a failure.
            JSONObject info = DeviceInfoBuilder.buildDeviceInfo(oaid);
            JSONObject actions = DeviceInfoBuilder.actionToJson(actionRecord);
            JSONObject postBody = new JSONObject();
            postBody.putOpt("info", info);
            postBody.putOpt("actions", actions);
            Logger2.logDebug("Action：\n" + actions.toString());
            String data = DeviceInfoBuilder.encryptJson(postBody);
            // The signature is computed over the encrypted string, not the plain JSON, so data and
            // sign must be sent together.
            String sign = DeviceInfoBuilder.buildSignature(data);

            JSONObject postData = new JSONObject();
            postData.putOpt("v", "1.0");
            postData.putOpt("id", AppActivationManager.getInstance().getInitTime());
            postData.putOpt("data", data);
            postData.putOpt("sign", sign);

            HttpRequest request = new HttpRequest.RequestBuilder().setUrl("https://ocpc.baidu.com/rhine/app/sdk")
                    .setBody(postData.toString().getBytes()).build();
            new RequestDispatcher(request).submit(new ActionUploadCallback(actions, info));
        } catch (Exception e) {
            Logger2.logInfo("处理行为数据请求时发生错误：" + e.getMessage());
        }
    }
}
