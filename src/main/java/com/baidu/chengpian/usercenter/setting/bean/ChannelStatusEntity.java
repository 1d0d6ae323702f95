/*
 * Maps a JSON response through fastjson: a status block with a code and a message, and a data
 * block listing sub-channels, each with its subType and integer status.
 */
package com.baidu.chengpian.usercenter.setting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ChannelStatusEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        /**
         * Declared as Integer rather than int, so a missing code stays null instead of reading as
         * 0.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "list")
        public List<SubChannelBean> list;
    }

    public static class SubChannelBean implements Serializable {
        @JSONField(name = "subType")
        public String mSubType;
        @JSONField(name = "status")
        public int mStatus;
    }
}
