/*
 * fastjson model of a response holding a status block and a data block with a title, content and
 * an int status. The inner int status is a different field from the outer status object.
 */
package com.baidu.wkcircle.message.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MessageNewUserBean implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean implements Serializable {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "content")
        public String content;
        /**
         * A primitive, so a missing key reads as 0.
         */
        @JSONField(name = "status")
        public int status;
    }

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
