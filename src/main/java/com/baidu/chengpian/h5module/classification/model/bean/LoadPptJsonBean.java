package com.baidu.chengpian.h5module.classification.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Answer of the PPT JSON request: the presentation JSON of a document and its name.
 */
public class LoadPptJsonBean implements Serializable {
    public static final long serialVersionUID = 1L;

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public PptJson mData;

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = 1L;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class PptJson implements Serializable {
        public static final long serialVersionUID = 1L;
        @JSONField(name = "pptjson")
        public String pptjson;
        @JSONField(name = "docName")
        public String docName;
    }
}
