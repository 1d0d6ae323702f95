/*
 * Fastjson model for the state of a claimable reward: unlock and open flags, stock, the daily
 * per-user limit and today's count, rule text, popup background, button text and status, and a
 * coupon jump URL. The BTN_STATUS constants name the string values that btnStatus can carry.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ExchangeGuziInfoEntity implements Serializable {


    public static final long serialVersionUID = 3994543927197195227L;

    /**
     * These are raw strings, not an enum, so an unknown status from the server still parses, and
     * callers must handle values outside these five.
     */
    public static final String BTN_STATUS_LOCKED = "locked";
    public static final String BTN_STATUS_CLAIMABLE = "claimable";
    public static final String BTN_STATUS_DAILY_LIMIT = "daily_limit";
    public static final String BTN_STATUS_SOLD_OUT = "sold_out";
    public static final String BTN_STATUS_CLAIMED = "claimed";
    @JSONField(name = "isUnlocked")
    public boolean isUnlocked;
    @JSONField(name = "unlockLevel")
    public int unlockLevel;
    @JSONField(name = "isOpen")
    public boolean isOpen;
    @JSONField(name = "activityEndTime")
    public String activityEndTime;
    @JSONField(name = "hasStock")
    public boolean hasStock;
    @JSONField(name = "dailyUserLimit")
    public int dailyUserLimit;
    @JSONField(name = "todayClaimedCount")
    public int todayClaimedCount;
    @JSONField(name = "ruleDesc")
    public String ruleDesc;
    @JSONField(name = "popupBgImage")
    public String popupBgImage;
    @JSONField(name = "btnText")
    public String btnText;
    @JSONField(name = "btnStatus")
    public String btnStatus;
    @JSONField(name = "hasClaimedForRole")
    public boolean hasClaimedForRole;
    @JSONField(name = "couponPageJumpUrl")
    public String couponPageJumpUrl;
}
