/*
 * Receives named actions from an H5 page and forwards each one to the native DocEditorBridge
 * behind the page's view. handle looks the action up in action2Method, resolves the public method
 * of the same name by reflection, caches it in a soft reference and invokes it with the original
 * arguments. Each handler logs the call, gets the DocEditorBridge through getWKBasisView and calls
 * one method on it with values read from params. Failures are logged and swallowed, so the page
 * receives no error.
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

public class CpRoleChatBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "RoleChatBridge";
    /**
     * Keys are the action names accepted by handle and isHm. A new action needs both a public
     * method with the six-parameter signature and a key equal to that method's name.
     */
    public Map<String, HandlerMethod> action2Method = new CpRoleChatBridge$1(this);

    @Override
    public String handle(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:RoleChatBridge ===handle==action===" + action + "===params===" + getJsonString(params));
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            if (hm.method == null || hm.method.get() == null) {
                // getMethod finds only public methods with exactly this parameter list, so a
                // registered name without such a method throws NoSuchMethodException out of
                // handle.
                Method m = CpRoleChatBridge.class.getMethod(hm.name, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                // The garbage collector may drop the softly held Method under memory pressure; the
                // null checks above then resolve it again on the next call.
                hm.method = new SoftReference<>(m);
            }
            // Every handler here returns void, so invoke yields null and handle returns null for
            // registered actions as well as for unknown ones.
            return (String) hm.method.get().invoke(this, action, sync, callbackId, callbackFunction, params, mView);
        }
        return null;
    }

    @Override
    public boolean isHm(String action) {
        // Map values are never null, so this is true exactly for the registered action names.
        return action2Method.get(action) != null;
    }

    //region ---------------------角色聊天 bridge方法------------------------------

    /**
     * 房屋数据发送给Na
     */
    public void sendHouseInfo2Na(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===sendHouseInfo2Na===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callbackId) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            if (bView != null) {
                bView.sendHouseInfo2Na(params);
            }
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    /**
     * H5房屋装扮数据返回给Na
     */
    public void sendHouseDressupInfo2Na(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===sendHouseDressupInfo2Na===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callbackId) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            if (bView != null && params != null) {
                // Only the theme sub-object is forwarded; when theme is absent, getJSONObject
                // returns null and null is passed on.
                bView.sendHouseDressUpInfo2Na(params.getJSONObject("theme"));
            }
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    /**
     * 底部输入区域是否可见
     */
    public void setBottomInputAreaVisible(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===setBottomInputAreaVisible===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callbackId) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            // Any isVisible other than the string 1 (missing, 0, true) hides the area. A numeric 1
            // also counts, because getString converts the value with toString.
            if (bView != null && params != null) {
                // isVisible=1参数表示输入区域可见
                bView.setBottomInputAreaVisible("1".equals(params.getString("isVisible")));
            }
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    /**
     * 切换聊天模式
     */
    public void switchChatMode(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===switchChatMode===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callbackId) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            // As with isVisible, only an isChatMode of 1 switches into chat mode; any other or
            // missing value passes false.
            if (bView != null && params != null) {
                // isChatMode=1参数表示切换到聊天模式
                bView.switchChatMode("1".equals(params.getString("isChatMode")));
            }
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    /**
     * H5通知语音播放按钮被点击
     */
    public void notifyClickVoicePlayBtn(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===notifyClickVoicePlayBtn===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callbackId) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            if (bView != null) {
                // No params are read, so this action works even when the page sends none.
                bView.onClickVoicePlayBtn();
            }
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }
    //endregion
}
