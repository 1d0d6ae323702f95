/*
 * Handles the JSON reply to a trial-card request made for a NewReaderVipCardView. After parsing,
 * it stores data.leftRight in WKConfig.trialLeftRight whatever the status is, and reads an
 * optional toast text from data.trialTxt. When data.status is 1 it clears showReceiveCard, may
 * show a masked-name toast for small-flow users, and sends two events. It then shows either a tip
 * on MenuManager.rootView or the card view's trial toast, and logs a statistic with the card id,
 * landscape flag and small-flow flag. Other statuses show status.msg, and empty replies and any
 * exception go to onFailure and its fixed toast.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.toast.WenkuToast;

import com.baidu.chengpian.bdreader.menu.MenuManager;
import callback.JsonCallback;

public class TrialCardCallback extends JsonCallback {
    // Set by the hotfix runtime; when present it may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewReaderVipCardView cardView;

    public TrialCardCallback(NewReaderVipCardView view) {
        this.cardView = view;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, statusCode, response) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{statusCode, response},
                "com/baidu/chengpian/bdreader/ui/widget/NewReaderVipCardView$4", "onSuccess", "V",
                "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (TextUtils.isEmpty(response)) {
            onFailure(-1, "");
            return;
        }
        try {
            JSONObject jsonObjectResponseJson = JSON.parseObject(response);
            JSONObject dataJson = jsonObjectResponseJson.getJSONObject("data");
            int status = dataJson.getIntValue("status");
            int leftRight = dataJson.getIntValue("leftRight");
            String showToast = dataJson.getString("showToast");
            // Written before the status check, so it is kept even when the claim is refused, as
            // long as parsing got this far.
            WKConfig.getInstance().trialLeftRight = leftRight;
            // A missing status object throws here and sends the reply to onFailure, after
            // leftRight has already been stored.
            String msg = jsonObjectResponseJson.getJSONObject("status").getString("msg");
            JSONObject trialTxt = dataJson.getJSONObject("trialTxt");
            // message stays null when data has no trialTxt object, which later suppresses the
            // new-style tip.
            String message = null;
            if (trialTxt != null) {
                message = trialTxt.getString("toastTxt");
            }
            if (status == 1) {
                WKConfig.getInstance().showReceiveCard = false;
                if (WKConfig.getInstance().isSmallFlow()) {
                    String toastStr = "恭喜您已成功解锁全文";
                    String name = WKConfig.getInstance().userName;
                    if (!TextUtils.isEmpty(name)) {
                        // Masks the name. With more than two characters, the first and last are
                        // kept around "**", so "abcde" gives "a**e". With one or two characters,
                        // only the first is kept, so "ab" gives "a**". An empty or null name
                        // leaves the plain message.
                        int nameLength = WKConfig.getInstance().userName.length();
                        toastStr = String.format("%s，恭喜您已成功解锁全文", nameLength > 2 ? name.charAt(0) + "**" + name.charAt(nameLength - 1) : name.charAt(0) + "**");
                    }
                    WenkuToast.show(toastStr);
                }
                // Unlike the receive-card flow, the first event carries no expired time.
                EventDispatcher.getInstance().sendEvent(new Event(148, null));
                EventDispatcher.getInstance().sendEvent(new Event(197, null));
                // In the new style, the tip shows only when showToast is exactly "1" and message
                // is non-empty; otherwise nothing is shown here. The card view's toast is used
                // only in the old style.
                if (WKConfig.getInstance().useNewTrialCardTipStyle()) {
                    if ("1".equals(showToast) && !TextUtils.isEmpty(message)) {
                        BusinessRootView rootView = MenuManager.rootView;
                        // If MenuManager.rootView is unset, the tip is skipped.
                        if (rootView != null) {
                            rootView.showProgressTip(0, 0, message);
                        }
                    }
                } else {
                    NewReaderVipCardView.accessShowTrialCardToast(this.cardView);
                }
                BdStatisticsService.getInstance().logEvent("7208", "act_id", "7208", "trial_card_id", WKConfig.getInstance().trialCardId, "landscape", DensityUtils2.getLandscapeFlag(this.cardView.getContext()), "smallFlow", WKConfig.getInstance().isSmallFlow() ? "1" : "0");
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
                "com/baidu/chengpian/bdreader/ui/widget/NewReaderVipCardView$4", "onFailure", "V",
                "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onFailure(code, msg);
        WenkuToast.show("领取失败，请稍后重试~");
    }
}
