/*
 * Parses a status plus a data block holding an isDisplay flag and a nested VipInfo with VIP state
 * and day counts, all as ints. Its StatusEntity is also used by DayVipTipEntity, so changing its
 * keys or types changes how both responses parse.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RechargeVipTipEntity implements Serializable {

    @JSONField(name = "status")
    public StatusEntity status;

    @JSONField(name = "data")
    public Data data;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {
        @JSONField(name = "isDisplay")
        public int isDisplay;

        @JSONField(name = "vipInfo")
        public VipInfo vipInfo;

        public static class VipInfo implements Serializable {
            @JSONField(name = "isVip")
            public int isVip;

            @JSONField(name = "expireDay")
            public int expireDay;

            @JSONField(name = "leftDay")
            public int leftDay;
        }
    }


}
