/*
 * Three values fastjson reads from a JSON object: two ints that default to 0 when missing and a
 * raw androidVersions string.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WkSulaLaunchCrashProtectorBean implements Serializable {

    @JSONField(name = "consecutiveCrashTimesToFix")
    public int consecutiveCrashTimesToFix;

    @JSONField(name = "resetAfterDelay")
    public int resetAfterDelay;

    @JSONField(name = "androidVersions")
    public String androidVersions;
}
