package com.baidu.chengpian.h5module.hades.view;

/**
 * When the action completes, the page's JS callback is invoked with an empty result string.
 */
public class ActionCallback implements callback.ActionCallback {

    public final HadesBaseFragment fragment;
    public final String val$callbackName;
    public final String val$requestId;

    /**
     * str is the callback name and str2 is the request id.
     */
    public ActionCallback(HadesBaseFragment fragment, String str, String str2) {
        this.fragment = fragment;
        this.val$callbackName = str;
        this.val$requestId = str2;
    }

    @Override // callback.ActionCallback
    public void onAction() {
        HadesBaseFragment.callEvaluateJsCallback(this.fragment, this.val$callbackName, this.val$requestId, "");
    }
}
