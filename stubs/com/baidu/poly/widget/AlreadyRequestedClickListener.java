// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.AlreadyRequestedClickListener (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget;

import com.baidu.poly.core.pay.PayChannel;
import com.baidu.poly.widget.coupon.CouponView;
import java.util.List;

public class AlreadyRequestedClickListener {
    public static boolean getCurrentChannel(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return false;
    }

    public static void onCouponChanged(AlreadyRequestedClickListener alreadyRequestedClickListener0, List list1, PayChannel payChannel2) {
    }

    public static void onCouponCanceled(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
    }

    public static boolean getCouponListener(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return false;
    }

    public static Object getPayData(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return null;
    }

    public static void setCouponView(AlreadyRequestedClickListener alreadyRequestedClickListener0, CouponView couponView1) {
    }

    public static boolean getOptionListener(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return false;
    }

    public static Object getChannels(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return null;
    }

    public static void refreshChannels(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
    }

    public static void setOptionPopup(AlreadyRequestedClickListener alreadyRequestedClickListener0, OptionPopup optionPopup1) {
    }
}
