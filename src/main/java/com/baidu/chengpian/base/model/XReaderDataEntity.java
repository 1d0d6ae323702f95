/*
 * Binds a status/data envelope whose data holds json string lists, per-page image entries and a
 * "ttf" value kept as a raw JSONObject. Sibling envelopes type "ttf" as a list or a string
 * instead, so the class chosen must match the shape of "ttf" in the response.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class XReaderDataEntity implements Serializable {
    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class DataEntity implements Serializable {
        @JSONField(name = "json")
        public List<String> json;
        @JSONField(name = "png")
        public List<XReaderEntity.XReaderImageEntity> png;
        /**
         * Left as a raw JSONObject, so its keys are read dynamically rather than through typed
         * fields.
         */
        @JSONField(name = "ttf")
        public JSONObject ttf;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
