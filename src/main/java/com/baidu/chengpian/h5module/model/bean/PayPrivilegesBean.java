/*
 * Maps a response that gives the remaining coupon count and the saved amount under "data", plus a
 * status code and message. Numeric fields default to 0 when their keys are missing.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 免密中心 获取优惠券张数
 */
public class PayPrivilegesBean implements Serializable {
    /**
     * remainTicket reads the key leftTicket. savedMoney is a float, so amounts can carry binary
     * rounding error and need formatting before display.
     */
    public static class DataEntity implements Serializable {
        /**
         * 剩余优惠券张数
         */
        @JSONField(name = "leftTicket")
        public int remainTicket;

        /**
         * 节省金额
         */
        @JSONField(name = "savedMoney")
        public float savedMoney;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;
}
