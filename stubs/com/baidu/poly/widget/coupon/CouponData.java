// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.coupon.CouponData (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget.coupon;

public class CouponData {
    public static class CouponItem {
        public String couponId;
    }
}
