/*
 * Turns the router's identity-auth result into a reply for the light app caller. Result code 0
 * with a non-empty JSON string under "value" is parsed into a map and sent as a success model.
 * Code 5 is logged as a router error and reported as 10004. Anything else, including code 0 with
 * no usable value, is sent as an error carrying the result code and the app name joined with the
 * map's errorMsg.
 */
package com.baidu.wallet.lightapp.business;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.apollon.utils.JsonUtils;
import com.baidu.apollon.utils.PhoneUtils;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.lightapp.business.datamodel.LightAppCommonModel;
import com.baidu.wallet.router.RouterCallback;

import java.util.HashMap;

import org.json.JSONException;

public class IdentifyAuthRouterCallback implements RouterCallback {
    public final ILightappInvokerCallback callback;
    public final LightappBusinessClient client;
    public final String callbackId;
    public final Context context;

    public IdentifyAuthRouterCallback(LightappBusinessClient client,ILightappInvokerCallback callback, String callbackId, Context context) {
        this.client = client;
        this.callback = callback;
        this.callbackId = callbackId;
        this.context = context;
    }


    @Override
    public void onResult(int resultCode, HashMap map) {
        if (resultCode == 0) {
            if (map != null) {
                Object result = map.get("value");
                if (result instanceof String && !TextUtils.isEmpty((String) result)) {
                    try {
                        HashMap dataMap = JsonUtils.fromJson((String) result, HashMap.class);
                        // The model is built with 0, given errCode "0", the success text as des
                        // and the parsed map as data, then serialised with toJson for the caller.
                        LightAppCommonModel model = new LightAppCommonModel(0);
                        model.cnt.errCode = String.valueOf(0);
                        model.cnt.des="成功";
                        model.cnt.data = dataMap;
                        callback.onResult(0, model.toJson());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        String msg = (String) map.get("errorMsg");
                        // On the failure paths under code 0 the error code sent is resultCode
                        // itself, so the caller receives "0" here.
                        LightappUtils.onError(callback, callbackId, resultCode + "", PhoneUtils.getApplicationName(context) + msg,
                                "#identifyAuthFail");
                    }
                } else {
                    String msg = (String) map.get("errorMsg");
                    LightappUtils.onError(callback, callbackId, resultCode + "", PhoneUtils.getApplicationName(context) + msg,
                            "#identifyAuthFail");
                }
            } else {
                // With no map there is no errorMsg, so the application name alone is the message.
                LightappUtils.onError(callback, callbackId, resultCode + "", PhoneUtils.getApplicationName(context),
                        "#identifyAuthFail");
            }
        } else if (resultCode == 5) {
            HashMap hashMap = new HashMap();
            hashMap.put("provider", "livenessidentifyauth");
            hashMap.put("action", "livenessidentifyauth");
            // The event records the provider and action names, both livenessidentifyauth, along
            // with the result code.
            DXMSdkSAUtils.onEventEndWithValues("sdk_router_error", resultCode, hashMap.values());
            LightappUtils.onError(callback, callbackId,
                    "10004",
                    "没有找到对应的方法",
                    "#identifyAuthFail");
        } else {
            // For example, resultCode 3 with errorMsg "x" sends errCode "3" and a message made of
            // the app name followed directly by "x".
            String msg = map != null ? (String) map.get("errorMsg") : null;
            LightappUtils.onError(callback, callbackId, resultCode + "", PhoneUtils.getApplicationName(context) + msg,
                    "#identifyAuthFail");
        }
    }
}
