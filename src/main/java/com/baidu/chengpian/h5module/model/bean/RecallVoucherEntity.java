/*
 * Models the reply of a recall voucher request. Status carries code and msg. Data carries the
 * voucher id, the goods it applies to, the popup window text and prices, and a list of vouchers.
 * fastjson binds each field by the key in its annotation, so nested objects and the list stay null
 * when their keys are missing.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:召回券请求返回实体
 */
public class RecallVoucherEntity implements Serializable {

    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class VoucherInfo implements Serializable {
        // 召回券 id
        @JSONField(name = "voucherId")
        public String voucherId;

        // 召回券名字
        @JSONField(name = "voucherName")
        public String voucherName;

        // 召回券价格
        @JSONField(name = "voucherPrice")
        public String voucherPrice;


    }

    public static class GoodsInfo implements Serializable {
        // 商品类型
        @JSONField(name = "goodsType")
        public String goodsType;

        // 商品id
        @JSONField(name = "goodsId")
        public String goodsId;
    }

    /**
     * Prices here are numbers, a float vipPrice and an int voucherPrice. In VoucherInfo,
     * voucherPrice is a String, so the same key is read with a different type in each class.
     */
    public static class WindowInfo implements Serializable {
        // 标题
        @JSONField(name = "title")
        public String title;

        // 会员价格
        @JSONField(name = "vipPrice")
        public float vipPrice;

        // 折扣券价格
        @JSONField(name = "voucherPrice")
        public int voucherPrice;

        // 过期时间
        @JSONField(name = "expireTime")
        public String expireTime;

        // 描述
        @JSONField(name = "desc")
        public String desc;
    }

    public static class DataEntity implements Serializable {
        // 券id
        @JSONField(name = "voucherId")
        public String voucherId;

        @JSONField(name = "goodsInfo")
        public GoodsInfo goodsInfo;

        @JSONField(name = "window")
        public WindowInfo window;

        @JSONField(name = "list")
        public List<VoucherInfo> list;
    }
}
