/*
 * Maps a fastjson response with two parts: a status object holding a numeric code and a message,
 * and a data object carrying a single chatId string. Callers read the values directly through
 * mStatus and mData.
 */
package com.baidu.cp.tab.creative.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ValdeNorChatIdEntity implements Serializable {
    public static final long serialVersionUID = -2685806628803750317L;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    /**
     * Stays null when the response has no data key, so check it before reading chatId.
     */
    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = -4151762675347340231L;

        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {
        public static final long serialVersionUID = -4518352100147732528L;

        @JSONField(name = "chatId")
        public String chatId;
    }
}
