/*
 * Answers a JavaScript callback, identified by its name and id, once an action completes, and
 * carries no data.
 */
package com.baidu.chengpian.h5module.hades.view;

import callback.ActionCallback;

public class EmptyResultCallback implements ActionCallback {
    public final HadesBaseActivity activity;
    public final String callbackName;
    public final String callbackId;

    public EmptyResultCallback(final HadesBaseActivity activity, final String callbackName, final String callbackId) {
        this.activity = activity;
        this.callbackName = callbackName;
        this.callbackId = callbackId;
    }

    /**
     * Passes an empty string rather than JSON, so the page gets only the signal that the action
     * happened.
     */
    @Override
    public void onAction() {
        HadesBaseActivity.callJsCallback(this.activity, this.callbackName, this.callbackId, "");
    }
}
