/*
 * Same status/data envelope as the other XReader data wrappers, except that "ttf" is bound as a
 * list of strings, matching responses where that key holds an array.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class XReaderExceptionDataEntity implements Serializable {
    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class DataEntity implements Serializable {
        @JSONField(name = "json")
        public List<String> json;
        @JSONField(name = "png")
        public List<XReaderEntity.XReaderImageEntity> png;
        @JSONField(name = "ttf")
        public List<String> ttf;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
