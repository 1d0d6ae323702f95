/*
 * Routes front-end event actions from a web page to a DocEditorBridge view. handle looks the
 * action up in ACTION_2_METHOD and reflectively finds the public static method of the same name
 * with the shared six-parameter signature. It caches that method through a soft reference and then
 * invokes it. Each handler logs its arguments, forwards to the view only when the BasisView is a
 * DocEditorBridge, and catches any exception itself.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

public class FEMessageBridge {
    public static final String HANDLE_NAME = "FEEvent";
    /**
     * Resolved once at class load; if handle's signature stops matching the parameter array, this
     * stays null after the stack trace is printed.
     */
    public static final Method HANDLE_METHOD;

    static {
        Method method = null;
        try {
            Class[] params = {String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class};
            method = FEMessageBridge.class.getMethod("handle", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        HANDLE_METHOD = method;
    }

    /**
     * Each HandlerMethod name must match a public static method here with handle's parameter list,
     * or getMethod throws at dispatch time.
     */
    public static final Map<String, HandlerMethod> ACTION_2_METHOD = new FEMessageBridge$1();

    public static String getJsonString(JSONObject paramsJson) {
        return paramsJson != null ? paramsJson.toJSONString() : null;
    }

    /**
     * Yields null both for a null view and for any view that is not a DocEditorBridge; the
     * handlers then do nothing.
     */
    public static DocEditorBridge getWKBasisView(BasisView basisView) {
        return basisView != null && basisView instanceof DocEditorBridge ? (DocEditorBridge) basisView : null;
    }

    public static String handle(String action, boolean isSync, String callbackId, String callbackFunction,
                                JSONObject paramsJson, BasisView basisView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==" + "action===" + action + "===" + "params===" + getJsonString(paramsJson));
        // Unknown actions skip reflection and return null.
        HandlerMethod hm = ACTION_2_METHOD.get(action);
        if (hm != null) {
            // 按 action 名反射查找同名静态方法，并用软引用缓存
            if (hm.method == null || hm.method.get() == null) {
                // Repeated on first use and whenever the garbage collector has cleared the soft
                // reference.
                Method m = FEMessageBridge.class.getMethod(hm.name,
                        new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class});
                hm.method = new SoftReference<Method>(m);
            }
            // The receiver is null because the targets are static; the handlers return void, so
            // invoke yields null, while lookup or invocation errors propagate to the caller.
            return (String) hm.method.get().invoke(null,
                    new Object[]{action, isSync, callbackId, callbackFunction, paramsJson, basisView});
        }
        return null;
    }

    public static void registerFEEvent(String action, boolean isSync, String callbackId, String callbackFunction,
                                       JSONObject paramsJson, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===registerFEEvent===" + "------action:" + action + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackId
                + "----" + "callbackFunction:" + callbackFunction + "----" + "params:" + getJsonString(paramsJson));

        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView != null) {
                // Only the eventKey field is passed on; the callback id and function play no part
                // in registration.
                wkBasisView.registerFEEvent(paramsJson.getString("eventKey"));
            }

        } catch (Exception e) {
        }
    }

    public static void sendFEEvent(String action, boolean isSync, String callbackId, String callbackFunction,
                                   JSONObject paramsJson, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===sendFEEvent===" + "------action:" + action + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackId
                + "----" + "callbackFunction:" + callbackFunction + "----" + "params:" + getJsonString(paramsJson));

        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView != null) {
                // Unlike register and unregister, the whole parameter object goes through,
                // together with the callback id and function.
                wkBasisView.sendFEEvent(callbackId, callbackFunction, paramsJson);
            }
        } catch (Exception e) {
        }
    }

    public static void unRegisterFEEvent(String action, boolean isSync, String callbackId, String callbackFunction,
                                         JSONObject paramsJson, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===unRegisterFEEvent===" + "------action:" + action + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackId
                + "----" + "callbackFunction:" + callbackFunction + "----" + "params:" + getJsonString(paramsJson));

        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView != null) {
                // Mirrors registerFEEvent: only eventKey reaches the view.
                wkBasisView.unRegisterFEEvent(paramsJson.getString("eventKey"));
            }
        } catch (Exception e) {
        }
    }
}
