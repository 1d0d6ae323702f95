// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.AlreadyRequestedClickListener (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget;

import android.os.Bundle;
import com.baidu.poly.core.pay.PayChannel;
import com.baidu.poly.widget.coupon.CouponView;
import java.util.Collections;
import java.util.List;

public class AlreadyRequestedClickListener {
    public static ActivityJoinClickListener getCurrentChannel(AlreadyRequestedClickListener alreadyRequestedClickListener) {
        return null;
    }

    public static void onCouponChanged(AlreadyRequestedClickListener alreadyRequestedClickListener, List coupons, PayChannel payChannel) {
    }

    public static void onCouponCanceled(AlreadyRequestedClickListener alreadyRequestedClickListener) {
    }

    public static AlreadyRequestedClickListener.ResultListener getCouponListener(AlreadyRequestedClickListener alreadyRequestedClickListener) {
        return null;
    }

    public static Bundle getPayData(AlreadyRequestedClickListener alreadyRequestedClickListener) {
        return null;
    }

    public static void setCouponView(AlreadyRequestedClickListener alreadyRequestedClickListener, CouponView couponView) {
    }

    public static AlreadyRequestedClickListener.ResultListener getOptionListener(AlreadyRequestedClickListener alreadyRequestedClickListener) {
        return null;
    }

    public static List<ActivityJoinClickListener> getChannels(AlreadyRequestedClickListener alreadyRequestedClickListener) {
        return Collections.emptyList();
    }

    public static void refreshChannels(AlreadyRequestedClickListener alreadyRequestedClickListener) {
    }

    public static void setOptionPopup(AlreadyRequestedClickListener alreadyRequestedClickListener, OptionPopup optionPopup) {
    }

    public interface ResultListener {
        void onResult(Bundle payData);
    }
}
