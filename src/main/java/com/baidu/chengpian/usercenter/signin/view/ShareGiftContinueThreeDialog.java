/*
 * Holds a callback that reports the outcome of a sign-in gift claim. On success it logs the prize
 * type, broadcasts an event and hands the result data to the sign-in service. On error it logs the
 * failure, broadcasts the same event and tells the service. On exception it shows a network toast.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.app.Dialog;
import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.SignGiftActionModel;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Map;

import callback.GiftActionCallback;
import services.ServiceLocator;

public class ShareGiftContinueThreeDialog extends Dialog implements EventHandler {

    protected ShareGiftContinueThreeDialog() {
        super(null);
    }

    /**
     * The dialog registers for no event type, so no event reaches it.
     */
    @Override
    public void onEvent(Event event) {
    }

    /**
     * An inner class, so each callback can pass the enclosing dialog's context to the sign-in
     * service.
     */
    private class Listener extends GiftActionCallback {

        @Override
        public void onException(int id, Object exception) {
            WenkuToast.show("网络异常，请稍后再试");
        }

        @Override
        public void onError(int id, Object errorModel) {
            BdStatisticsService.getInstance().logEvent("sign_continue_fail", "act_id", 6121);
            EventDispatcher.getInstance().sendEvent(new Event(78, 1));
            ServiceLocator.getInstance().getSignInService().onSignGiftFailed(getContext());
        }

        @Override
        public void aiCheck(Map<String, Object> params) {
        }

        @Override
        public void onSuccess(int id, Object resultModel) {
            // Treats the result as gift action data: res equal to 1 marks a granted gift, and any
            // other value falls back to showing the server-supplied name as a message.
            SignGiftActionModel.Data data = (SignGiftActionModel.Data) resultModel;
            if (data.res == 1) {
                // A missing num is logged as type "0".
                String type = data.num == null ? "0" : data.num;
                BdStatisticsService.getInstance().logEvent("sign_continue_success", "act_id", 6120, "type", type);
                //领取成功
                EventDispatcher.getInstance().sendEvent(new Event(78, 1));
                ServiceLocator.getInstance().getSignInService().onSignGiftSucceeded(getContext(), data);
            } else {
                // No toast is shown when the name is null or empty.
                if (!TextUtils.isEmpty(data.name)) {
                    WenkuToast.show(data.name);
                }
            }

        }
    }
}
