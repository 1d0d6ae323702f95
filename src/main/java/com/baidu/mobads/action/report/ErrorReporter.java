/*
 * Turns a failed upload into an error-log request. The throwable's stack trace and the original
 * actions go into a biz object with code 1001. That object is wrapped with the device info, then
 * encrypted, signed and posted the same way as an action upload. The result goes to
 * ErrorUploadCallback, which only logs failures.
 */
package com.baidu.mobads.action.report;

import com.baidu.mobads.action.DeviceInfoBuilder;
import com.baidu.mobads.action.AppActivationManager;
import com.baidu.mobads.action.http.HttpRequest;
import com.baidu.mobads.action.http.RequestDispatcher;
import com.baidu.mobads.action.util.Logger2;

import org.json.JSONObject;

public class ErrorReporter {

    /**
     * Joins each frame's toString with a trailing newline, so two frames give "frameA\nframeB\n";
     * a null array gives an empty string.
     */
    public static String stackTraceToString(StackTraceElement[] es) {
        if(es == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for(StackTraceElement element : es) {
                sb.append(element.toString());
                sb.append("\n");
            }
            return sb.toString();
        }
    }

    public static void reportError(Throwable throwable, JSONObject info, JSONObject actions) {
        try {
            JSONObject biz = new JSONObject();
            biz.put("biz_code", 1001);
            biz.put("a", stackTraceToString(throwable.getStackTrace()));
            biz.put("b", actions);
            JSONObject postBody = new JSONObject();
            postBody.putOpt("info", info);
            postBody.putOpt("biz", biz);
            // If actions is null, this line throws; the catch below then logs it and no report is
            // sent.
            Logger2.logDebug("Action：\n" + actions.toString());
            String data = DeviceInfoBuilder.encryptJson(postBody);
            String sign = DeviceInfoBuilder.buildSignature(data);

            JSONObject postData = new JSONObject();
            postData.putOpt("v", "1.0");
            postData.putOpt("id", AppActivationManager.getInstance().getInitTime());
            postData.putOpt("data", data);
            postData.putOpt("sign", sign);

            HttpRequest request = new HttpRequest.RequestBuilder().setUrl("https://ocpc.baidu.com/ocpcapi/app/log")
                    .setBody(postData.toString().getBytes()).build();
            // ErrorUploadCallback is used rather than ActionUploadCallback, so a failed error
            // upload does not call reportError again in a loop.
            new RequestDispatcher(request).submit(new ErrorUploadCallback());
        } catch (Exception e) {
            Logger2.logError("LogService proceed error log request data encounter error" + e);
            return;
        }
    }
}
