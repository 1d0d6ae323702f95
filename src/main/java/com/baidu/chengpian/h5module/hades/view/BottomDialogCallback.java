/*
 * Relays choices from a bottom action sheet to the web page, then closes the sheet. Each event
 * becomes a JSON object whose type field is "cancel" or "click". The object is serialized and
 * passed, with the stored callback name and request id, to the fragment's JS callback helper.
 * After that, the fragment's action sheet window is dismissed if it is set.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKBottomLinearView;

public class BottomDialogCallback implements WKBottomLinearView.BLVCallback {

    public final HadesBaseFragment fragment;
    public final String val$callbackName;
    public final String val$requestId;

    public BottomDialogCallback(HadesBaseFragment fragment, String callbackName, String requestId) {
        this.fragment = fragment;
        this.val$callbackName = callbackName;
        this.val$requestId = requestId;
    }

    @Override // com.baidu.chengpian.base.view.widget.WKBottomLinearView.BLVCallback
    public void onCancel(String data) {
        JSONObject obj = new JSONObject();
        obj.put("type", "cancel");
        obj.put("str", data);
        // The page is notified before the dismiss step, so it gets the result even when
        // actionSheetWindow is already null.
        HadesBaseFragment.callEvaluateJsCallback(this.fragment, this.val$callbackName, this.val$requestId, obj.toJSONString());
        if (this.fragment.actionSheetWindow != null) {
            this.fragment.actionSheetWindow.dismiss();
        }
    }

    @Override // com.baidu.chengpian.base.view.widget.WKBottomLinearView.BLVCallback
    public void onClick(int index, String data) {
        JSONObject obj = new JSONObject();
        obj.put("type", "click");
        obj.put("position", Integer.valueOf(index));
        obj.put("str", data);
        HadesBaseFragment.callEvaluateJsCallback(this.fragment, this.val$callbackName, this.val$requestId, obj.toJSONString());
        if (this.fragment.actionSheetWindow != null) {
            this.fragment.actionSheetWindow.dismiss();
        }
    }
}
