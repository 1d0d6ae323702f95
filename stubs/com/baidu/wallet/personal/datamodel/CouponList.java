// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.personal.datamodel.CouponList (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.personal.datamodel;

public class CouponList {
    public static class Coupon {
        public String date_message;
        public int coupon_list_show_formwork;
        public String coupon_color;
        public String coupon_title_head;
        public String coupon_title_desc;
        public String need_unlock_label;
        public String need_unlock_url;
        public String coupon_name;
        public String template_num;
        public String coupon_num;
        public String card_type;
        public int coupon_type;
        public int status;
        public int need_unlock;

        public boolean isUnlockCoupon() {
            return need_unlock == 1;
        }
    }
}
