/*
 * Relays save progress from an H5 document editor to the native DocEditorBridge. handle maps an
 * action name to the public method of the same name, resolving it by reflection and caching it in
 * a soft reference, then invokes it. Each handler reads its fields from params and forwards them.
 * Any exception, including a missing required number, is printed and the call is dropped.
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

public class CpWordEditBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "WordEditBridge";
    public Map<String, HandlerMethod> action2Method = new CpWordEditBridge$1(this);

    @Override
    public String handle(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action + "===params===" + getJsonString(params));
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            if (hm.method == null || hm.method.get() == null) {
                // Only public methods with this exact parameter list are found; a missing one
                // makes handle throw NoSuchMethodException.
                Method m = CpWordEditBridge.class.getMethod(hm.name, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                hm.method = new SoftReference<>(m);
            }
            // Handlers are void, so handle returns null.
            return (String) hm.method.get().invoke(this, action, sync, callbackId, callbackFunction, params, mView);
        }
        return null;
    }


    @Override
    public boolean isHm(String action) {
        // Map values are never null, so only registered names return true.
        return action2Method.get(action) != null;
    }


    //region ---------------------Word文档编辑 bridge方法------------------------------
    public void toastSaveStatus(String action, boolean sync, String callback, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===toastSaveStatus===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callback) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            // params is read before the bridge check, so null params throws here and nothing is
            // shown even when the bridge exists.
            String saveStatus = params.getString("saveStatus");
            String docId = params.getString("docId");
            String docName = params.getString("docTitle");
            // The fromStatus value is passed in the shareCode slot.
            String shareCode = params.getString("fromStatus");
            // Stays 0 unless err.status.code is present; for {"err":{"status":{"code":5}}} it
            // becomes 5.
            int statusCode = 0;
            // The inner try stops a malformed err from cancelling the toast, for example a status
            // without code, whose null Integer fails to unbox. statusCode then remains 0.
            try {
                JSONObject err = params.getJSONObject("err");
                if (err != null) {
                    JSONObject status = err.getJSONObject("status");
                    if (status != null) {
                        statusCode = status.getInteger("code");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bView != null) {
                bView.toastSaveStatus(saveStatus, statusCode, docId, docName, shareCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendDocDataDone(String action, boolean sync, String callback, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===sendDocDataDone===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callback) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            // A missing isDone fails to unbox and the call is dropped. Only the value 1 reports
            // done, so 0 and 2 both pass false.
            int isDone = params.getInteger("isDone");
            String docName = params.getString("docTitle");
            DocEditorBridge bView = getWKBasisView(mView);
            if (bView != null) {
                bView.sendDocDataDone(isDone == 1, docName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void autoSaveStatus(String action, boolean sync, String callback, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===autoSaveStatus===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callback) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            // status is required in the same way, while docId, time and docTitle may be null.
            int status = params.getInteger("status");
            String docId = params.getString("docId");
            String saveTime = params.getString("time");
            String docName = params.getString("docTitle");
            DocEditorBridge bView = getWKBasisView(mView);
            if (bView != null) {
                // docName is passed before saveTime.
                bView.autoSaveStatus(status, docId, docName, saveTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion
}
