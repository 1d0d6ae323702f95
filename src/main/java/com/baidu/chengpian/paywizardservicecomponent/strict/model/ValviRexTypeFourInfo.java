/*
 * Holds the parsed type-four offer reply: a status with code and message, and a data part with
 * button text, goods name and a list of title and description pairs.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Reply for the type-four extra-buy offer; its content list feeds the ValviRexTypeFourAdapter
 * rows.
 */
public class ValviRexTypeFourInfo implements Serializable {

    @JSONField(name = "data")
    public DataBean mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public static class DataBean implements Serializable {

        @JSONField(name = "buttonText")
        public String buttonText;
        @JSONField(name = "goodsName")
        public String goodsName;
        /**
         * May be null when the key is absent; the adapter accepts null and then shows no rows.
         */
        @JSONField(name = "content")
        public List<ContentItem> content;
    }

    public static class ContentItem implements Serializable {

        /**
         * Both strings are rendered as HTML by the adapter's rows.
         */
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "title")
        public String title;
    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
