/*
 * Holds a generic reply whose data is kept as a raw fastjson JSONObject, with only the status code
 * and message typed.
 */
package com.baidu.datalib.paint.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GetDataEntity implements Serializable {

    @JSONField(name =  "status")
    public StatusBean status;

    @JSONField(name =  "data")
    public JSONObject data;

    public static class StatusBean implements Serializable {

        @JSONField(name =  "code")
        public int code;

        @JSONField(name =  "msg")
        public String msg;

    }
}
