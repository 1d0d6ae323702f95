/*
 * Forwards a tap on an empty area of the page to the chat editor. handle maps the SyviRioBridge
 * action to the public method of the same name by reflection and invokes it. blankClick ignores
 * params and, being void, makes handle return null.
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
 * Same reflective dispatch for "SyviRioBridge" actions. Only blankClick is registered.
 */
public class CpSyviRioBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "SyviRioBridge"; // 协议中handleName

    // 方法名与实际函数映射
    public Map<String, HandlerMethod> action2Method = new CpSyviRioBridgeActionMap(this);

    // 子类具体处理
    @Override
    public String handle(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) throws Exception {
        LogUtils2.d("hadesLog","HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action + "===params===" + getJsonString(params));
        // An unknown action gives a null entry and so a null return.
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            // Resolved lazily, and again whenever the soft reference has been cleared.
            if (hm.method == null
                    || hm.method.get() == null) {
                // Only a public method with this exact six-parameter signature matches; otherwise
                // NoSuchMethodException leaves handle.
                Method method = CpSyviRioBridge.class.getMethod(hm.name,
                        new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class});
                hm.method = new SoftReference<Method>(method);
            }

            // blankClick is void, so invoke returns null and so does handle.
            return (String) hm.method.get().invoke(this, action, isSync, callBackId, callBackFunc, params, webView);
        } else {
            return null;
        }
    }

    // 判断该handle是否能处理这个事件
    public boolean isHm(String action) {
        // With the entries added by the map constructor, only blankClick gives true.
        return action2Method.get(action) != null;
    }

    //1、空白区域点击
    public void blankClick(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        LogUtils2.d("hadesLog","HANDLE_NAME:" + HANDLE_NAME + "===blankClick===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callBackId + "----callbackFunction:" + callBackFunc + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            // With no editor the tap is ignored; any exception is printed and not rethrown.
            if (basisView != null) {
                basisView.blankClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
