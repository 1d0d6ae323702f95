// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.AlreadyRequestedClickListener (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget;

import android.os.Bundle;
import com.baidu.poly.core.pay.PayChannel;
import com.baidu.poly.widget.coupon.CouponView;
import java.util.Collections;
import java.util.List;

public class AlreadyRequestedClickListener {
    public static ActivityJoinClickListener getCurrentChannel(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return null;
    }

    public static void onCouponChanged(AlreadyRequestedClickListener alreadyRequestedClickListener0, List list1, PayChannel payChannel2) {
    }

    public static void onCouponCanceled(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
    }

    public static AlreadyRequestedClickListener.ResultListener getCouponListener(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return null;
    }

    public static Bundle getPayData(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return null;
    }

    public static void setCouponView(AlreadyRequestedClickListener alreadyRequestedClickListener0, CouponView couponView1) {
    }

    public static AlreadyRequestedClickListener.ResultListener getOptionListener(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return null;
    }

    public static List<ActivityJoinClickListener> getChannels(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
        return Collections.emptyList();
    }

    public static void refreshChannels(AlreadyRequestedClickListener alreadyRequestedClickListener0) {
    }

    public static void setOptionPopup(AlreadyRequestedClickListener alreadyRequestedClickListener0, OptionPopup optionPopup1) {
    }

    public interface ResultListener {
        void onResult(Bundle payData);
    }
}
