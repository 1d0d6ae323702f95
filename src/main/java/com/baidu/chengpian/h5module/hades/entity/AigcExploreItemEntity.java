/*
 * Maps a fastjson response into a status block and a data block. The data block's promptList array
 * fills mList with prompt items. Each item keeps its JSON id under promptId and carries text,
 * thumbnail, guide and extjson strings, plus an intent number and two flags. The outer class,
 * unlike its nested classes, does not implement Serializable.
 */
package com.baidu.chengpian.h5module.hades.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class AigcExploreItemEntity {

    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {

        @JSONField(name = "promptList")
        public List<SingleItemEntity> mList;

    }

    public static class SingleItemEntity implements Serializable {

        @JSONField(name = "id")
        public String promptId;

        @JSONField(name = "thumbUrl")
        public String thumbUrl;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "promptTxt1")
        public String promptTxt1;

        @JSONField(name = "promptTxt2")
        public String promptTxt2;

        /**
         * intent and the two booleans are primitives, so they fall back to 0 and false when the
         * JSON leaves them out.
         */
        @JSONField(name = "intent")
        public int intent;

        @JSONField(name = "promptGuide")
        public String promptGuide;

        @JSONField(name = "isImageGeneration")
        public boolean isImageGeneration;

        @JSONField(name = "isAllReqStra")
        public boolean isAllReqStra;

        @JSONField(name = "extjson")
        public String extjson;

    }

    public static class StatusEntity implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

    }

}
