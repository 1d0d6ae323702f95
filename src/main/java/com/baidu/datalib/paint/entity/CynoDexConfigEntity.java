/*
 * Holds a config reply whose data stays an untyped fastjson JSONObject, so callers read its keys
 * by name rather than through fields.
 */
package com.baidu.datalib.paint.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CynoDexConfigEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public JSONObject data;

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;

    }
}
