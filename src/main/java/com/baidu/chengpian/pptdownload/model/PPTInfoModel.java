/*
 * Fastjson mapping of a PPT page response: a status with a code and message, and a data part with
 * one entry per PNG page image (page index and load URL) plus a list of JSON strings. Every class
 * implements Serializable.
 */
package com.baidu.chengpian.pptdownload.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PPTInfoModel implements Serializable {

    /**
     * Each JSONField name maps a lowercase JSON key onto its m-prefixed field.
     */
    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {

        @JSONField(name = "png")
        public List<PngEntity> mPng;

        @JSONField(name = "json")
        public List<String> mJson;

        public static class PngEntity implements Serializable {

            @JSONField(name = "pageIndex")
            public int mPageIndex;

            @JSONField(name = "pageLoadUrl")
            public String mPageLoadUrl;
        }
    }

}
