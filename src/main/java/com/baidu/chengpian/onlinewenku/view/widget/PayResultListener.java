/*
 * Receives the payment outcome for a BuyVipSimpleDialog purchase. Cancel and failure both remove
 * the callback from ServiceHolder. Failure also shows a short toast when an order number exists,
 * and success broadcasts event 107 through EventDispatcher.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Activity;
import android.text.TextUtils;

import app.pay2.ServiceHolder;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import payment.PaymentHost;

import component.toolkit.utils.toast.WenkuToast;

import pay.PayCallback;

import stats2.ProtocolManager;

public class PayResultListener extends PayCallback {

    private final BuyVipSimpleDialog dialog;

    public PayResultListener(BuyVipSimpleDialog buyVipSimpleDialog) {
        this.dialog = buyVipSimpleDialog;
    }

    @Override
    public Activity getContext() {
        // The context is the one the dialog was built with, cast to Activity.
        return (Activity) dialog.context;
    }


    @Override
    public void payCancel(PaymentHost paymentHost) {
        ServiceHolder.getInstance().setService(null);
    }

    @Override
    public void payFailed(PaymentHost paymentHost) {
        ServiceHolder.getInstance().setService(null);
        // The toast appears only when the host is present and its order number is non-empty.
        if (paymentHost != null && !TextUtils.isEmpty(paymentHost.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), paymentHost.getOrderNo());
        }
    }

    @Override
    public void paySuccess(PaymentHost paymentHost) {
        // The event carries no payload, and the ServiceHolder registration is left as it was.
        EventDispatcher.getInstance().sendEvent(new Event(107, null));
    }
}
