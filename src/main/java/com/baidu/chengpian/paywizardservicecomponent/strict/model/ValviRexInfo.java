/*
 * Holds a parsed goods-offer reply: a status with code and message, and a data part with a group
 * title and description plus a list of goods entries. Each entry carries prices as strings,
 * picture and jump addresses, and numeric ids, type, template and a bought flag.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ValviRexInfo implements Serializable {
    @JSONField(name = "data")
    public DataBean mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataBean implements Serializable {
        /**
         * The description is read from the key unionGoodsTesc exactly as spelled; a reply using
         * any other key leaves this field null.
         */
        @JSONField(name = "unionGoodsTesc")
        public String mDesc;
        @JSONField(name = "unionGoodsTitle")
        public String mTitle;
        @JSONField(name = "list")
        public List<ValviRexItem> mItems;
    }

    /**
     * Prices stay strings, so no number parsing happens here; int fields missing from the reply
     * keep the default 0, so an absent isBuy reads the same as 0.
     */
    public static class ValviRexItem implements Serializable {
        @JSONField(name = "price")
        public String price;
        @JSONField(name = "originPrice")
        public String originPrice;
        @JSONField(name = "imgUrl")
        public String imgUrl;
        @JSONField(name = "isBuy")
        public int isBuy;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        @JSONField(name = "goodsId")
        public int goodsId;
        @JSONField(name = "goodsType")
        public int goodsType;
        @JSONField(name = "goodsName")
        public String goodsName;
        @JSONField(name = "goodsTpl")
        public int goodsTpl;
        @JSONField(name = "courseId")
        public String courseId;
    }
}
