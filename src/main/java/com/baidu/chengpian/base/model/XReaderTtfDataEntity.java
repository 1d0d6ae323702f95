/*
 * Envelope whose whole "data" object stays an untyped JSONObject, for responses carrying only font
 * data.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class XReaderTtfDataEntity implements Serializable {
    @JSONField(name = "status")
    public StatusEntity status;
    /**
     * No typed fields exist under data, so every key is looked up by name at runtime.
     */
    @JSONField(name = "data")
    public JSONObject data;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
