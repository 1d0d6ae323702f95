package service.web.system;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;

public class HadesWebviewObject$1 implements Runnable {
    public final String handler;
    public final String action;
    public final boolean isSync;
    public final String callbackId;
    public final String callbackFunction;
    public final JSONObject finalParams;
    public final HadesWebviewObject webviewObject;

    public HadesWebviewObject$1(HadesWebviewObject webviewObject, String handler, String action, boolean isSync, String callbackId, String callbackFunction, JSONObject finalParams) {
        this.webviewObject = webviewObject;
        this.handler = handler;
        this.action = action;
        this.isSync = isSync;
        this.callbackId = callbackId;
        this.callbackFunction = callbackFunction;
        this.finalParams = finalParams;
    }

    @Override
    public void run() {
        try {
            Method method = AgentWebChromeClient.JS_HANDLERS.get(this.handler);
            if (method != null) {
                method.invoke(null, this.action, this.isSync, this.callbackId, this.callbackFunction, this.finalParams, this.webviewObject.mBasisView);
            } else if (this.webviewObject.mBasisView != null) {
                this.webviewObject.mBasisView.onExtraBridge(this.handler, this.action, this.isSync, this.callbackId, this.callbackFunction, this.finalParams);
            }
        } catch (Exception e) {
        }
    }
}
