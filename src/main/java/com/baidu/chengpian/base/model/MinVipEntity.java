/*
 * Describes the JSON body that MinVipCallback parses: status holds code and msg, and data wraps a
 * single minivip object describing one goods offer. fastjson fills fields only by the names in the
 * annotations, so a key spelled differently in the reply leaves the matching field at its default.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MinVipEntity implements Serializable {

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {

        @JSONField(name = "minivip")
        public MinVipInfo mMinVipInfo;
    }

    /**
     * Passed whole to ResultCallback.onSuccess. Text fields stay null when their key is absent,
     * while goodsId, goodsPrice and goodsOriginalPrice stay 0.
     */
    public static class MinVipInfo implements Serializable {

        @JSONField(name = "goods_tag")
        public String goodsTag;
        @JSONField(name = "goods_id")
        public int goodsId;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "oriNum")
        public String oriNum;
        @JSONField(name = "extNum")
        public String extNum;
        @JSONField(name = "goods_type")
        public String goodsType;
        /**
         * Prices are parsed into float, so a value such as 9.9 is held as the nearest float and
         * not exactly.
         */
        @JSONField(name = "goods_price")
        public float goodsPrice;
        @JSONField(name = "goods_original_price")
        public float goodsOriginalPrice;
        @JSONField(name = "month")
        public String month;
        @JSONField(name = "goods_desc")
        public String goodsDesc;
        @JSONField(name = "goods_desc2")
        public String goodsDesc2;
        @JSONField(name = "goods_desc3")
        public String goodsDesc3;
        @JSONField(name = "button_text")
        public String buttonText;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "intro")
        public String intro;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
