/*
 * Handles the VIP status check started after a login with request code 280. A true result redraws
 * the activity's bottom button and sends event 261. A false result opens the VIP page through the
 * activity's static helper, and errors are ignored.
 */
package com.baidu.chengpian.bdreader.lowviewretention;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import common.ResponseCallback;

public class VipLoginResultCallback extends ResponseCallback {

    private final LowViewRetentionListActivity activity;

    public VipLoginResultCallback(LowViewRetentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode, Object responseString) {
    }

    @Override
    public void onSuccess(int statusCode, Object responseString) {
        // The response must be a Boolean; any other object makes this cast throw.
        boolean isVip = (boolean) responseString;
        //判断用户是否开通VIP
        if (isVip) {
            //刷新按钮状态
            LowViewRetentionListActivity.refreshBottomAction(activity);
            EventDispatcher.getInstance().sendEvent(new Event(261, null));
        } else {
            //跳转到vip充值页面
            LowViewRetentionListActivity.gotoVipFrom(activity);
        }
    }
}
