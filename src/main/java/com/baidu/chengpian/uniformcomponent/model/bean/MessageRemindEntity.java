/*
 * Binds a reply that carries one reminder message, a title and content text, next to the usual
 * status code and message.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MessageRemindEntity implements Serializable {

    @JSONField(name = "status")
    public StatusDTO status;
    @JSONField(name = "data")
    public DataDTO data;

    public static class StatusDTO implements Serializable{
        /**
         * code : 0
         * msg : succ
         */

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataDTO implements Serializable {

        @JSONField(name = "content")
        public String content;
        @JSONField(name = "title")
        public String title;
    }
}
