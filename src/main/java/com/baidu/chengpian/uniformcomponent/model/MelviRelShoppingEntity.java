/*
 * Maps a JSON response with "data" and "status" objects onto public fields through fastjson. The
 * data bean keeps its "list" as raw JSONObject items rather than typed beans, so callers read each
 * item's keys themselves.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 米圈购物实体类
 */
public class MelviRelShoppingEntity implements Serializable {
    public static final long serialVersionUID = -1373104213249303660L;

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 8706225462465905740L;
        @JSONField(name = "list")
        public List<JSONObject> list;
    }

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = 1594797852887977562L;

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
