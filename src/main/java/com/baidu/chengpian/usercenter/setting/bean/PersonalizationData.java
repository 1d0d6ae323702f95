/*
 * Maps a JSON response through fastjson into a status block and a data block that carries one
 * integer status.
 */
package com.baidu.chengpian.usercenter.setting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PersonalizationData implements Serializable {

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public PersonalizationEntity mData;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        /**
         * Declared as Object so the message accepts whatever JSON type the response holds.
         */
        @JSONField(name = "msg")
        public Object mMsg;
    }

    public static class PersonalizationEntity implements Serializable {
        @JSONField(name = "status")
        public int mStatus;
    }
}
