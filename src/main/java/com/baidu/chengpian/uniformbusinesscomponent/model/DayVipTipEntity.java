/*
 * Parses a response carrying a canShow flag plus VIP day count, price and banner text as strings.
 * Its status field uses RechargeVipTipEntity.StatusEntity rather than the StatusEntity nested
 * here; both map the same code and msg keys.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DayVipTipEntity  implements Serializable {

    @JSONField(name = "data")
    public Data data;
    @JSONField(name = "status")
    public RechargeVipTipEntity.StatusEntity status;

    public static class Data implements Serializable {
        @JSONField(name = "canShow")
        public int canShow;
        @JSONField(name = "vipDays")
        public String vipDays;
        @JSONField(name = "price")
        public String price;
        @JSONField(name = "bannerTxt")
        public String bannerTxt;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

}
