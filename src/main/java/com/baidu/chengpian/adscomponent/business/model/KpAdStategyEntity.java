/*
 * Shapes a JSON reply of status plus data, where data carries only an ad_type object whose android
 * key fastjson binds as a plain string.
 */
package com.baidu.chengpian.adscomponent.business.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class KpAdStategyEntity implements Serializable {
    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        /**
         * mCode stays 0 when the code key is absent, because int fields keep Java's default.
         */
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {
        @JSONField(name = "ad_type")
        public ADtypeEntity mAdtype;

        public static class ADtypeEntity implements Serializable {
            @JSONField(name = "android")
            public String mAndroidType;
        }
    }
}
