/*
 * Base for bridges that serve actions sent from H5 pages, with shared helpers for reading JSON
 * params, casting the calling view, logging each call and storing request command values. The
 * action methods here do nothing, so a subclass supplies the handling, while transToServer writes
 * static PageTracker fields that outlive the call.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import app.config3.PageTracker;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import service.web.panel.BasisView;

public class CpBaseBridge {

    public CpBaseBridge() {
    }

    public String getJsonString(JSONObject jsonObject) {
        return jsonObject != null ? jsonObject.toJSONString() : null;
    }

    public String getValue(JSONObject jsonObject, String key) {
        // Yields an empty string, not null, when the object is null, the key is empty or the key
        // is absent.
        return jsonObject != null && !TextUtils.isEmpty(key) && jsonObject.containsKey(key) ? jsonObject.getString(key) : "";
    }

    public DocEditorBridge getWKBasisView(BasisView basisView) {
        // Returns the view as a DocEditorBridge, or null for null or any other BasisView type.
        return basisView != null && basisView instanceof DocEditorBridge ? (DocEditorBridge) basisView : null;
    }

    /**
     * Handles one action of this bridge and returns the answer for a synchronous call. The base
     * bridge maps no actions and answers null.
     */
    public String handle(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView callView) throws Exception {
        return null;
    }

    /**
     * Whether this bridge maps the action to a handler; WenkuBridge asks each bridge in turn.
     */
    public boolean isHm(String action) {
        return false;
    }

    public void log(String handleName, String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView callView) {

        // Params go through getJsonString, so null params are logged as the text null.
        LogUtils2.i("hadesLog", "HANDLE_NAME:" + handleName + "----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
    }

    public void transToServer(H5RequestCommand command) {
        if (command != null) {
            LogUtils2.d("支付", "从新赋值--MkTrade接口参数Key =actID:" + command.actId + "command.isUseQuadaLor:" + command.isUseQuadaLor + "---extjson:" + command.extjson);
            // These static fields are shared by the whole process, so each command overwrites the
            // previous values, and a null command leaves them unchanged.
            PageTracker.docFrom = command.actId;
            PageTracker.enabled = command.isUseQuadaLor;
            PageTracker.lastTag = command.extjson;
        }
    }
}
