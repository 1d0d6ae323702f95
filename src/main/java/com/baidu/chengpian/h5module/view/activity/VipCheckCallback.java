/*
 * Reports a VIP check result to the online activity. On both outcomes it first tells the pay
 * bridge that login succeeded, passing the activity's web view. It then hands a VIP flag and the
 * stored eventType to callHandleJsEvent.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

public class VipCheckCallback extends ResultCallback {
    public final int eventType;
    public final OnlineH5Activity activity;

    public VipCheckCallback(OnlineH5Activity activity, int type) {
        this.activity = activity;
        this.eventType = type;
    }

    @Override
    public void onSuccess(int displayWallStatus, Object returnMessage) {
        this.activity.bridgeEvent.payBridge.notifyLoginSuccess(this.activity.getWebView());
        // returnMessage is cast to Boolean, so a result of any other type throws
        // ClassCastException here.
        OnlineH5Activity.callHandleJsEvent(this.activity, (Boolean) returnMessage, this.eventType);
    }

    @Override
    public void onError(int displayWallStatus, Object errorMessage) {
        LogUtils2.d("ddd", "no vip");
        this.activity.bridgeEvent.payBridge.notifyLoginSuccess(this.activity.getWebView());
        // An error counts as not VIP: false is passed in place of a result.
        OnlineH5Activity.callHandleJsEvent(this.activity, false, this.eventType);
    }
}
