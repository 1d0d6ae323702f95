/*
 * Maps a fastjson response of the form {"data":{"list":[...]},"status":{"code":...,"msg":...}}
 * onto public fields, with the nested DataBean and StatusBean each holding one part. List entries
 * stay as untyped JSONObject, so callers read their keys themselves.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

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

        /**
         * Boxed Integer, so a response without a code key leaves this null rather than 0.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
