/*
 * Holds a VIP-info response as parsed by fastjson, each field filled from the JSON key named in
 * its JSONField annotation. The data part carries the VIP and contract flags, start and end values
 * with a display string for the end, and the purchased authorization's details. The status part
 * carries a code and a message.
 */
package com.baidu.cpnewworks.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MyWorksVipInfoEntity implements Serializable {
    public static final long serialVersionUID = -830600205320627711L;

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 3207614658515443041L;

        @JSONField(name = "authChannel")
        public int authChannel;
        @JSONField(name = "authGoodsID")
        public int authGoodsID;
        @JSONField(name = "authGoodsName")
        public String authGoodsName;
        @JSONField(name = "authGoodsPrice")
        public int authGoodsPrice;
        @JSONField(name = "authMonth")
        public int authMonth;
        @JSONField(name = "authPayTime")
        public int authPayTime;
        @JSONField(name = "authPayType")
        public int authPayType;
        @JSONField(name = "isVip")
        public boolean isVip;
        @JSONField(name = "vipEndTime")
        public int vipEndTime;
        @JSONField(name = "vipStartTime")
        public int vipStartTime;
        @JSONField(name = "isContract")
        public boolean isContract;
        @JSONField(name = "vipEndStr")
        public String vipEndStr;

    }

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -4160364061964166000L;

        /**
         * Integer rather than int, so a response without a code leaves it null instead of 0, and
         * unboxing it unchecked would throw.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

    }
}
