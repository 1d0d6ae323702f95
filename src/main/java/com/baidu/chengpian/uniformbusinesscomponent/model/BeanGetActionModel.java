/*
 * Maps a JSON response with a status block (code and msg) and a data block. The data block holds
 * bean and ticket counts, a boolean status, a t string and a free-form spam_data map. fastjson
 * fills the public fields by the annotated key names.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

/**
 * 文库获取用户喜豆的model
 */
public class BeanGetActionModel implements Serializable {

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public Data data;

    public static class Data implements Serializable {

        /**
         * Values stay generic objects, so nested JSON must be cast by the caller.
         */
        @JSONField(name = "spam_data")
        public Map<String, Object> spamData;
        @JSONField(name = "status")
        public boolean status;
        @JSONField(name = "t")
        public String t;
        @JSONField(name = "bean_num")
        public int beanNum;
        @JSONField(name = "ticket_num")
        public int ticketNum;

    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }
}
