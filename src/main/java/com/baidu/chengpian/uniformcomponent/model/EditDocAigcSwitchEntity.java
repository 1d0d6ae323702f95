/*
 * Maps a status object and a data object holding four boolean flags from JSON. No class here
 * declares a serialVersionUID, so Java computes one from the class shape, and any field change
 * alters it.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EditDocAigcSwitchEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean implements Serializable {
        @JSONField(name = "switch")
        public boolean aiSwitch;
        @JSONField(name = "pptAISwitch")
        public boolean pptAISwitch;
        @JSONField(name = "whitelist")
        public boolean aiSwitchWl;
        @JSONField(name = "isPay")
        public boolean isPay;
    }

    public static class StatusBean implements Serializable {
        /**
         * A plain int here, unlike the Integer used in the other status beans, so a missing code
         * becomes 0 instead of null.
         */
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
