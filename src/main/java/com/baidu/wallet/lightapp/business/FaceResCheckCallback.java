/*
 * Receives the outcome of the face resource check that LoginBackCallback starts, reading the
 * client, context, extra, callback and id from that login callback. Every outcome first hides the
 * client's loading indicator, then logs a baiduFaceCallCheck event naming the outcome. When the
 * resources already exist or finish unzipping, the native voice flow starts. An unzip failure
 * returns error 10003 to the light app caller instead.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.wallet.api.IBaiduFaceResCheckCallback;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

import java.util.Arrays;

public class FaceResCheckCallback implements IBaiduFaceResCheckCallback {
    public final LoginBackCallback loginCallback;

    public FaceResCheckCallback(LoginBackCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onFaceResExist() {
        LightappBusinessClient.hideLoading(loginCallback.client);
        LightappBusinessClient.startNativeVoice(loginCallback.client,loginCallback.context, loginCallback.extra, loginCallback.callback, loginCallback.callbackId);
        DXMSdkSAUtils.onEventWithValues("baiduFaceCallCheck", Arrays.asList("onFaceResExist"));
    }

    @Override
    public void onStartDownloadFaceRes() {
        // No voice flow starts here; of these callbacks, only onFaceResExist and
        // onFaceResUnzipSuccess start it.
        LightappBusinessClient.hideLoading(loginCallback.client);
        DXMSdkSAUtils.onEventWithValues("baiduFaceCallCheck", Arrays.asList("onStartDownloadFaceRes"));
    }

    @Override
    public void onFaceResUnzipSuccess() {
        LightappBusinessClient.hideLoading(loginCallback.client);
        LightappBusinessClient.startNativeVoice(loginCallback.client,loginCallback.context, loginCallback.extra, loginCallback.callback, loginCallback.callbackId);
        DXMSdkSAUtils.onEventWithValues("baiduFaceCallCheck", Arrays.asList("onFaceResUnzipSuccess"));
    }

    @Override
    public void onFaceResUnzipFail(Integer errorCode, String errorMsg, String extra) {
        LightappBusinessClient.hideLoading(loginCallback.client);
        LightappUtils.onError(loginCallback.callback,
                loginCallback.callbackId,
                "10003",
                "reflect callNativeBaiduResVoice fail!",
                "#callNativeBaiduResVoice");
        // The failure event carries the error code as text, followed by the message and extra.
        DXMSdkSAUtils.onEventWithValues("baiduFaceCallCheck",
                Arrays.asList("onFaceResUnzipFail", String.valueOf(errorCode), errorMsg, extra));
    }
}
