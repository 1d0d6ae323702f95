/*
 * Models the vip doc card reply parsed by fastjson: a status, then a data block with package-level
 * figures and a list of doc cards. Each card has covers, a title, a type, an id and counts.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A bean for the search vip doc card
 */
public class SearchVipDocCardBean implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        /**
         * num, packageDocNum and packageRate are primitive int, so absent keys read as 0, whereas
         * the collect and view counts here and in VipDocCard are strings.
         */
        @JSONField(name = "num")
        public int num;
        /**
         * docIdList is a single String, while the cards themselves come in docList.
         */
        @JSONField(name = "docIdList")
        public String docIdList;
        @JSONField(name = "showPackage")
        public boolean showPackage;
        @JSONField(name = "packageTitle")
        public String packageTitle;
        @JSONField(name = "packageDocNum")
        public int packageDocNum;
        @JSONField(name = "packageCollectNum")
        public String packageCollectNum;
        @JSONField(name = "packageViewNum")
        public String packageViewNum;
        @JSONField(name = "packageRate")
        public int packageRate;
        @JSONField(name = "docList")
        public List<VipDocCard> docList;

        public static class VipDocCard implements Serializable {

            @JSONField(name = "docCovers")
            public List<String> docCovers;
            @JSONField(name = "docTitle")
            public String docTitle;
            /**
             * Boxed Integer, so a card without docType keeps null here.
             */
            @JSONField(name = "docType")
            public Integer docType;
            @JSONField(name = "collectCount")
            public String collectCount;
            @JSONField(name = "docId")
            public String docId;
            @JSONField(name = "viewCount")
            public String viewCount;
        }
    }
}
