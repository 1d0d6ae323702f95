/*
 * Holds a reply about a new user's limited downloads. Fastjson fills data with the available-times
 * counts and the two flags, and fills status with the reply code.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class NewUserLimitDownloadInfoEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "availableTimes")
        public int availableTimes;
        /**
         * This flag is a boxed Boolean, so it stays null when the key is absent, while the int
         * counts fall back to 0.
         */
        @JSONField(name = "isCanUse")
        public Boolean isCanUse;
        @JSONField(name = "sulaCTimes")
        public int sulaCTimes;
        @JSONField(name = "isShowAct")
        public Boolean isShowAct;
    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;
    }
}
