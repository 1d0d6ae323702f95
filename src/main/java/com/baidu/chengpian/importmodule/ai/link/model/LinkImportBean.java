/*
 * Fastjson-mapped response of a link import request: a status block with a code and message, and a
 * data block with a message and the submit_status flag.
 */
package com.baidu.chengpian.importmodule.ai.link.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LinkImportBean implements Serializable{

    @JSONField(name = "data")
    public LinkImportBean.Data data;
    @JSONField(name = "status")
    public LinkImportBean.Status status;

    public static class Status implements Serializable{

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable{

        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "submit_status")
        public boolean submitStatus;
    }
}
