/*
 * Maps a JSON response onto public fields through fastjson @JSONField names. The response has a
 * status block and a list of data entries. Every class here implements Serializable, so a parsed
 * tree can be serialized whole.
 */
package com.baidu.chengpian.h5module.model.extra;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ExtraInfo implements Serializable {
    @JSONField(name = "status")
    public StatusBean mStatus;
    /**
     * The data key here is a JSON array, and each element becomes one DataBean.
     */
    @JSONField(name = "data")
    public List<DataBean> mData;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "token")
        public String token;
        @JSONField(name = "trade_id")
        public String tradeId;
        @JSONField(name = "use_url")
        public String useUrl;
        @JSONField(name = "title")
        public String title;
        /**
         * desc arrives as an array of strings, not as a single string.
         */
        @JSONField(name = "desc")
        public List<String> desc;
    }
}
