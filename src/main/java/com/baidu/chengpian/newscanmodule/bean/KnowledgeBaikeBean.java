/*
 * Knowledge response parsed by fastjson: data holds abstract, wapUrl and title, and status holds
 * code and message. As a KnowledgeBaseBean it can sit in one list with other knowledge items.
 */
package com.baidu.chengpian.newscanmodule.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class KnowledgeBaikeBean extends KnowledgeBaseBean {


    @JSONField(name = "data")
    public DataBean mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public static class DataBean {

        @JSONField(name = "abstract")
        public String mAbstractX;
        @JSONField(name = "wapUrl")
        public String mWapUrl;
        @JSONField(name = "title")
        public String mTitle;
        /**
         * textExpand has no JSON mapping, so it is false after parsing until set locally.
         */
        public boolean textExpand;

    }

    public static class StatusBean {

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }
}
