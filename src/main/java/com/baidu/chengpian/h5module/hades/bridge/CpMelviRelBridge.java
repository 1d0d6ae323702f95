/*
 * Answers MelviRelBridge calls by reflecting on the action's name and invoking the matching
 * handler, which asks the editor to show a coupon dialog for a given scene. Because that handler
 * is void, handle returns null both for it and for unknown actions.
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

/**
 * Same reflective dispatch as CpChatBridge, for "MelviRelBridge" actions. The only action is
 * the coupon dialog.
 */
public class CpMelviRelBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "MelviRelBridge";

    // 方法名与实际函数映射
    public Map<String, HandlerMethod> action2Method = new CpMelviRelBridgeActionMap(this);

    // 子类具体处理
    @Override
    public String handle(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView webView) throws Exception {
        LogUtils2.d("hadesLog","HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action + "===params===" + getJsonString(params));
        // An unregistered action gives a null entry and so a null return.
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            // Resolved on first use, or again after the soft reference has been cleared.
            if (hm.method == null
                    || hm.method.get() == null) {
                // A map name without a matching public method throws NoSuchMethodException out of
                // handle.
                Method method = CpMelviRelBridge.class.getMethod(hm.name,
                        new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class});
                hm.method = new SoftReference<>(method);
            }

            // showMilletCouponDialog is void, so even a successful call returns null here.
            return (String) hm.method.get().invoke(this, action, isSync, callbackId, callbackFunction, params, webView);
        } else {
            return null;
        }
    }

    // 判断该handle是否能处理这个事件
    @Override
    public boolean isHm(String action) {
        return action2Method.get(action) != null;
    }

    // 1、打开优惠券弹窗
    public void showMilletCouponDialog(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        LogUtils2.d("hadesLog","HANDLE_NAME:" + HANDLE_NAME + "===showMilletCouponDialog===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callBackId + "----callbackFunction:" + callBackFunc + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            // scene is read as a string and is null if absent; null params skip the call.
            if (basisView != null && params != null) {
                basisView.showMilletCouponDialog(params.getString("scene"));
            }
        } catch (Exception e) {
            // Failures are logged by message only, with no stack trace.
            LogUtils2.debug(e.getMessage());
        }

    }
}
