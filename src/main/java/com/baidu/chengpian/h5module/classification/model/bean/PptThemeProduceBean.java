package com.baidu.chengpian.h5module.classification.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Answer of the PPT generation request: the generated document's layout JSON, page count and name.
 */
public class PptThemeProduceBean implements Serializable {
    public static final long serialVersionUID = 1L;

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public ProduceData mData;

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = 1L;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class ProduceData implements Serializable {
        public static final long serialVersionUID = 1L;
        @JSONField(name = "bdjson")
        public String bdjson;
        @JSONField(name = "pageCnt")
        public int mPageCnt;
        @JSONField(name = "docName")
        public String docName;
    }
}
