/*
 * Handles the VIP status check started by event type 132 and keeps that event so its data can be
 * checked. Only a VIP result with string data starting with "retention_vip_list", the source tag
 * that gotoVip gives openVipPage, redraws the bottom button and sends event 261. Errors are only
 * logged.
 */
package com.baidu.chengpian.bdreader.lowviewretention;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import common.ResponseCallback;

public class VipPayEventCallback extends ResponseCallback {

    private final LowViewRetentionListActivity activity;
    private final Event event;

    public VipPayEventCallback(LowViewRetentionListActivity activity, Event event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onError(int statusCode, Object responseString) {
        Logger.d("userinfo", "error2--EVENT_DIALOG_PAY_STATE_READER--不是vip");
    }

    @Override
    public void onSuccess(int statusCode, Object responseString) {
        boolean isVip = (boolean) responseString;
        if (isVip) {
            // The event data must be a String or null; null data ends the handling.
            String chapId = (String) event.getData();
            if (chapId == null) {
                return;
            }
            // The prefix test accepts the exact tag or longer strings built on it, and ignores pay
            // events from other sources.
            if (chapId.startsWith("retention_vip_list")) {
                LowViewRetentionListActivity.refreshBottomAction(activity);
                EventDispatcher.getInstance().sendEvent(new Event(261, null));
            }
        }
    }
}
