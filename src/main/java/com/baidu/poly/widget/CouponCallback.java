/*
 * Relays coupon panel events to the payment view that owns the panel, through that owner's static
 * helpers. Picking a coupon asks the owner to refresh with new request parameters, and dismissing
 * the panel cancels. Confirming reports the owner's pay data to its coupon listener, and detaching
 * clears the owner's reference to the panel.
 */
package com.baidu.poly.widget;

import com.baidu.poly.core.pay.PayChannel;
import com.baidu.poly.widget.coupon.CouponData;
import com.baidu.poly.widget.coupon.CouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券回调
 */
public class CouponCallback implements CouponView.CouponActionListener {

    public final AlreadyRequestedClickListener owner;

    public CouponCallback(AlreadyRequestedClickListener AlreadyRequestedClickListener) {
        this.owner = AlreadyRequestedClickListener;
    }

    @Override
    public void onCouponSelected(CouponData.CouponItem couponItem, PayChannel payChannel) {
        // A null coupon is ignored, so the owner is not refreshed.
        if (couponItem == null) {
            return;
        }

        // The coupon id always comes first. The current channel's pay parameter follows only when
        // a current channel exists and its selected value is 1; for example, a coupon with an
        // unselected channel yields a one-item list.
        List payReqAdditionalParams = new ArrayList<>();
        payReqAdditionalParams.add(couponItem.couponId);
        if (AlreadyRequestedClickListener.getCurrentChannel(this.owner) != null && AlreadyRequestedClickListener.getCurrentChannel(this.owner).getSelected() == 1) {
            payReqAdditionalParams.add(AlreadyRequestedClickListener.getCurrentChannel(this.owner).getPayParam());
        }
        AlreadyRequestedClickListener.onCouponChanged(this.owner,payReqAdditionalParams, payChannel);
    }

    @Override
    public void onCouponDismiss() {
        AlreadyRequestedClickListener.onCouponCanceled(this.owner);
    }

    @Override
    public void onCouponConfirm() {
        if (AlreadyRequestedClickListener.getCouponListener(this.owner) == null) {
            return;
        }
        AlreadyRequestedClickListener.getCouponListener(this.owner).onResult(AlreadyRequestedClickListener.getPayData(this.owner));
    }

    @Override
    public void onDetach() {
        AlreadyRequestedClickListener.setCouponView(this.owner,(CouponView)null);
    }
}
