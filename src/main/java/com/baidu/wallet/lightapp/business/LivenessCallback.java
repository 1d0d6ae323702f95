/*
 * Converts a face liveness result into the light app reply. Error code 0 wraps the returned map as
 * data in a success model. Any other code is sent as an error with that code and a message made of
 * the application name followed by the map's msg entry.
 */
package com.baidu.wallet.lightapp.business;

import android.content.Context;

import com.baidu.apollon.utils.PhoneUtils;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.lightapp.business.datamodel.LightAppCommonModel;
import com.baidu.wallet.livenessidentifyauth.api.DXMFaceLivenessCallback;

import java.util.HashMap;

public class LivenessCallback implements DXMFaceLivenessCallback {
    public final ILightappInvokerCallback callback;
    public final LightappBusinessClient client;
    public final String callbackId;
    public final Context context;

    public LivenessCallback(LightappBusinessClient client, ILightappInvokerCallback callback, String callbackId, Context context) {
        this.client = client;
        this.callback = callback;
        this.callbackId = callbackId;
        this.context = context;
    }

    public void onResult(int errorCode, HashMap map) {
        if (errorCode == 0) {
            LightAppCommonModel model = new LightAppCommonModel(0);
            model.cnt.errCode = String.valueOf(0);
            model.cnt.des="成功";
            model.cnt.data = map;
            callback.onResult(0, model.toJson());
        } else {
            // For example, errorCode 2 with msg "timeout" yields errCode "2" and a message of the
            // app name followed directly by "timeout", under the #identifyAuthFail tag.
            LightappUtils.onError(callback,
                    callbackId,
                    errorCode + "",
                    PhoneUtils.getApplicationName(context) + map.get("msg"),
                    "#identifyAuthFail");
        }
    }
}
