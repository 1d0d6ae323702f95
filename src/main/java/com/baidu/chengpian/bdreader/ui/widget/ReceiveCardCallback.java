/*
 * Handles the JSON reply to a card-claim request made for a NewReaderVipCardView. An empty reply,
 * a parse error or any exception while reading fields goes to onFailure, which shows a fixed
 * failure toast. A reply whose data.status is 1 clears WKConfig.showReceiveCard, sends two events
 * (the first carrying expired_time), shows the card view's trial toast and logs a statistic. Any
 * other status shows the server's status.msg.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.toast.WenkuToast;

import callback.JsonCallback;

public class ReceiveCardCallback extends JsonCallback {
    // Set by the hotfix runtime; when present it may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewReaderVipCardView cardView;

    public ReceiveCardCallback(NewReaderVipCardView view) {
        this.cardView = view;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, statusCode, response) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{statusCode, response},
                "com/baidu/chengpian/bdreader/ui/widget/NewReaderVipCardView$3", "onSuccess", "V",
                "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Calls onFailure directly, so the failure toast shows and the interception checks in
        // onFailure still apply.
        if (TextUtils.isEmpty(response)) {
            onFailure(-1, "");
            return;
        }
        try {
            JSONObject jsonObjectResponseJson = JSON.parseObject(response);
            // A missing data or status object gives null, and the next call on it throws, which
            // lands in the catch. getIntValue yields 0 for a missing key, so a reply with no
            // status field counts as a refused claim.
            JSONObject dataJson = jsonObjectResponseJson.getJSONObject("data");
            int status = dataJson.getIntValue("status");
            int expiredTime = dataJson.getIntValue("expired_time");
            // msg is read before status is checked, so even a reply with data.status 1 goes to
            // onFailure if it lacks a status object.
            String msg = jsonObjectResponseJson.getJSONObject("status").getString("msg");
            if (status == 1) {
                WKConfig.getInstance().showReceiveCard = false;
                EventDispatcher.getInstance().sendEvent(new Event(148, expiredTime));
                EventDispatcher.getInstance().sendEvent(new Event(197, null));
                NewReaderVipCardView.accessShowTrialCardToast(this.cardView);
                BdStatisticsService.getInstance().logEvent("7069", "act_id", "7069", "smallFlow", WKConfig.getInstance().isSmallFlow() ? "1" : "0");
                return;
            }
            WenkuToast.show(msg);
        } catch (Exception e) {
            onFailure(-1, "");
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, code, msg) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{code, msg},
                "com/baidu/chengpian/bdreader/ui/widget/NewReaderVipCardView$3", "onFailure", "V",
                "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // JsonCallback's own failure handling runs first, and the fixed failure toast is shown
        // after it.
        super.onFailure(code, msg);
        WenkuToast.show("领取失败，请稍后重试~");
    }
}
