/*
 * Parses a response whose data carries a result code, an amount, category and name as strings, an
 * exchange ratio object and a free-form spam_data map.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

public class SignGiftActionModel implements Serializable {
    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public Data data;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class Data implements Serializable {
        @JSONField(name = "res")
        public int res;

        /**
         * num is a String, so callers parse it themselves and must handle null or non-numeric
         * text.
         */
        @JSONField(name = "num")
        public String num;

        @JSONField(name = "cate")
        public String cate;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "exchange_ratio")
        public ExchangeRatio exchangeRatio;

        /**
         * Declared as Map<String, Object>, so any nested JSON shape is accepted and callers must
         * cast the values.
         */
        @JSONField(name = "spam_data")
        public Map<String, Object> spamData;

        public static class ExchangeRatio implements Serializable {
            @JSONField(name = "ticket")
            public String ticket;

            @JSONField(name = "bean")
            public String bean;
        }
    }
}
