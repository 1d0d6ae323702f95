/*
 * Continues a native voice request once login completes. On success, when the channel is baiduapp
 * (compared ignoring case), it prepares face resources. It then builds a dynamic proxy of the
 * host's face-resource-check interface that forwards to a FaceResCheckCallback holding this
 * object, and calls a reflected method with the context and that proxy. Other channels start the
 * voice flow directly. A reflection failure and a failed login are both reported to the caller as
 * errors.
 */
package com.baidu.wallet.lightapp.business;

import android.content.Context;

import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class LoginBackCallback implements ILoginBackListener {
    public final ILightappInvokerCallback callback;
    public final LightappBusinessClient client;
    public final Context context;
    public final String callbackId;
    public final String extra;

    public LoginBackCallback(LightappBusinessClient client, ILightappInvokerCallback callback, String callbackId, Context context, String extra) {
        this.client = client;
        this.callback = callback;
        this.callbackId = callbackId;
        this.context = context;
        this.extra = extra;
    }


    @Override
    public void onSuccess(int i, String s) {
        if (BeanConstants.CHANNEL_ID.equalsIgnoreCase("baiduapp")) {
            try {
                LightappBusinessClient.prepareFaceRes(client, callbackId);
                // The host app's face resource check is reached by reflection; its callback is bridged through a proxy
                Object proxy = Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{LightappBusinessClient.getFaceResCheckInterface(client)},
                        new LightappBusinessClient.CallbackInvocationHandler(new FaceResCheckCallback(this)));
                // The method is invoked with a null receiver, so it must be static. Its return
                // value is ignored, and the flow continues only through the proxy's callbacks.
                Method method = LightappBusinessClient.getNativeVoiceMethod(client);
                method.invoke(null, context, proxy);
            } catch (Exception e) {
                LightappUtils.onError(callback,
                        callbackId, "10003",
                        "reflect callNativeBaiduResVoice fail!",
                        "#callNativeBaiduResVoice");
            }
        } else {
            LightappBusinessClient.startNativeVoice(client, context, extra, callback, callbackId);
        }
    }

    @Override
    public void onFail(int i, String s) {
        // A failed login always yields error 101 asking the user to log in again, whatever code
        // and message the listener received.
        LightappUtils.onError(callback, callbackId, String.valueOf(101), "请重新登录!", "#callNativeVoiceFail");
    }
}
