/*
 * Maps the server's search history reply through fastjson into a status block and a list of
 * entries, each with a keyword, an integer time and a source.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SearchHistoryServerBean {

    @JSONField(name = "status")
    public StatusBean mStatus;
    @JSONField(name = "data")
    public List<DataBean> mData;

    public static class StatusBean {

        @JSONField(name = "code")
        public int mCode;
        /**
         * Declared as Object, so the "msg" value is kept whatever JSON type it arrives as.
         */
        @JSONField(name = "msg")
        public Object mMsg;

    }

    public static class DataBean {

        @JSONField(name = "keyword")
        public String mKeyword;
        @JSONField(name = "time")
        public int mTime;
        @JSONField(name = "source")
        public String mSource;

    }
}
