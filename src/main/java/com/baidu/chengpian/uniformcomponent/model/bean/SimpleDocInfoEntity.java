/*
 * Maps a response about one document with fastjson: a status part with code and message, and a
 * data part with image, id, title, view count, free flag and type. Every part is Serializable, so
 * the whole response can travel as one object.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SimpleDocInfoEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "img")
        public String img;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "title")
        public String title;
        /**
         * Boxed Integer and Boolean fields stay null when their key is absent, so callers must
         * check before unboxing.
         */
        @JSONField(name = "viewCount")
        public Integer viewCount;
        @JSONField(name = "free")
        public Boolean free;
        @JSONField(name = "type")
        public Integer type;

        public String mContinueReadRouter;

    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

    }
}
