/*
 * Sends an action event back to the web page. When onAction fires, it asks the fragment to run the
 * JS callback with the name and request id stored at construction.
 */
package com.baidu.chengpian.h5module.hades.view;

public class ActionCallback implements callback.ActionCallback {

    public final HadesBaseFragment fragment;
    public final String val$callbackName;
    public final String val$requestId;

    public ActionCallback(HadesBaseFragment fragment, String callbackName, String requestId) {
        this.fragment = fragment;
        this.val$callbackName = callbackName;
        this.val$requestId = requestId;
    }

    @Override // callback.ActionCallback
    public void onAction() {
        // The payload is an empty string because this event carries no data.
        HadesBaseFragment.callEvaluateJsCallback(this.fragment, this.val$callbackName, this.val$requestId, "");
    }
}
