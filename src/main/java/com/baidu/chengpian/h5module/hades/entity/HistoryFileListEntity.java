/*
 * Maps a fastjson response that carries a count under data.cnt, plus a status with an int code and
 * an untyped msg.
 */
package com.baidu.chengpian.h5module.hades.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@SuppressWarnings("all")
public class HistoryFileListEntity implements Serializable {

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {

        @JSONField(name = "cnt")
        public int cnt;

    }

    public static class StatusEntity implements Serializable {

        @JSONField(name = "code")
        public int mCode;

        /**
         * msg is declared as Object, so fastjson keeps whatever JSON type arrives in that field.
         */
        @JSONField(name = "msg")
        public Object mMsg;

    }

}
