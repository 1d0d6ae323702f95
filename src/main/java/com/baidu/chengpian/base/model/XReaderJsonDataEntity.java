/*
 * Envelope variant where "ttf" arrives as a single string together with a separate "ttf_offset"
 * string, alongside the usual png and json lists.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class XReaderJsonDataEntity implements Serializable {
    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class DataEntity implements Serializable {
        @JSONField(name = "png")
        public List<XReaderEntity.XReaderImageEntity> png;
        /**
         * Kept as text; any numeric use requires parsing by the caller.
         */
        @JSONField(name = "ttf_offset")
        public String ttfOffset;
        @JSONField(name = "json")
        public List<String> json;
        @JSONField(name = "ttf")
        public String ttf;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
