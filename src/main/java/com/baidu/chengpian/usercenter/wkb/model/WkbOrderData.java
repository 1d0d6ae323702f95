/*
 * Maps the order-list JSON response for fastjson: a status block plus a data block holding login
 * state, user coins, activity text and the list of goods. Each field's JSONField name is the JSON
 * key it is read from, so renaming a Java field does not change parsing.
 */
package com.baidu.chengpian.usercenter.wkb.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Description:Wkb 订单列表数据
 */
public class WkbOrderData implements Serializable {

    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public WkbDataEntity mData;

    public static class StatusEntity implements Serializable {

        @JSONField(name = "msg")
        public Object mMsg;
        @JSONField(name = "code")
        public int mCode;

    }
    public static class WkbDataEntity implements Serializable {

        @JSONField(name = "activity_info")
        public ActivityInfoEntity activityInfo;
        @JSONField(name = "is_login")
        public boolean isLogin;
        @JSONField(name = "user_info")
        public UserInfoEntity userInfo;
        @JSONField(name = "dt")
        public List<GoodsEntity> mGoodsList;

    }

    public static class GoodsEntity implements Serializable {
        @JSONField(name = "goods_id")
        public String goods_id;
        @JSONField(name = "goods_name")
        public String goods_name;
        @JSONField(name = "goods_price")
        public String goods_price;
        /**
         * Price and point amounts are kept as strings; WkbOrderAdapter parses coin_point and
         * ext_point itself and formats them for display.
         */
        @JSONField(name = "coin_point")
        public String coin_point;
        @JSONField(name = "goods_desc")
        public String goods_desc;
        @JSONField(name = "goods_tag")
        public String goods_tag;
        @JSONField(name = "goods_type")
        public String goods_type;
        @JSONField(name = "goods_ext")
        public String goods_ext;
        /**
         * Bonus points; the adapter shows them only when this value parses to an integer above
         * zero.
         */
        @JSONField(name = "ext_point")
        public String ext_point;
        @JSONField(name = "ext_tag")
        public String ext_tag;

    }

    public static class UserInfoEntity implements Serializable {
        @JSONField(name = "coin")
        public String coin;
        @JSONField(name = "status")
        public boolean status;

    }

    public static class ActivityInfoEntity implements Serializable {

        @JSONField(name = "content")
        public String content;
        @JSONField(name = "banner_txt")
        public String bannerTxt;

    }

}
