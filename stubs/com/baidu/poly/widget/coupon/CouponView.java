// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.coupon.CouponView (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.baidu.poly.core.pay.PayChannel;

public class CouponView extends FrameLayout {
    public CouponView(Context context) {
        super(context);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CouponActionListener {
        void onCouponSelected(CouponData.CouponItem couponItem, PayChannel payChannel);

        void onCouponDismiss();

        void onCouponConfirm();

        void onDetach();
    }
}
