package com.baidu.chengpian.h5module.classification.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Answer of the second PPT JSON request: the id of the query that produces the presentation.
 */
public class LoadPptJsonV2Bean implements Serializable {
    public static final long serialVersionUID = 1L;

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public QueryIdData mData;

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = 1L;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class QueryIdData implements Serializable {
        public static final long serialVersionUID = 1L;
        @JSONField(name = "queryId")
        public String queryId;
    }
}
