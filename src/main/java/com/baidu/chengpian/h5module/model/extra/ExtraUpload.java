/*
 * Maps a fastjson-parsed response onto Serializable public fields. The response has a status block
 * and one data object that carries only trade_id.
 */
package com.baidu.chengpian.h5module.model.extra;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ExtraUpload implements Serializable {
    @JSONField(name = "status")
    public StatusBean mStatus;
    /**
     * Unlike ExtraInfo, data here is a single object rather than a list.
     */
    @JSONField(name = "data")
    public DataBean dataBean;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "trade_id")
        public String tradeId;
    }
}
