// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.personal.datamodel.CouponList (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.personal.datamodel;

public class CouponList {
    public static class Coupon {
        public String date_message;
        public int coupon_list_show_formwork;
        public String coupon_color;
    }
}
