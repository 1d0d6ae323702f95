/*
 * Maps a JSON reply onto Serializable objects via fastjson names: a "data" object with a single
 * proverb string, and a "status" code and message.
 */
package com.baidu.wkcircle.tab.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ProverbEntity implements Serializable {
    public static final long serialVersionUID = 6498031988512618251L;

    @JSONField(name = "data")
    public Data mData;

    @JSONField(name = "status")
    public Status mStatus;

    public static class Data implements Serializable {

        public static final long serialVersionUID = 2829391068369777554L;

        @JSONField(name = "proverb")
        public String mProverb;
    }

    public static class Status implements Serializable {
        public static final long serialVersionUID = -1884481390818993794L;
        /**
         * Primitive int, so a reply lacking "code" gives 0 rather than null.
         */
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
