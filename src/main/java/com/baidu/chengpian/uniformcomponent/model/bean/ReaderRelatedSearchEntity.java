/*
 * Maps a related-search reply. Data holds a list of tags, each with a text and an integer type,
 * and status holds a code and a message.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ReaderRelatedSearchEntity implements Serializable {

    /**
     * data
     */
    @JSONField(name = "data")
    public DataEntity mData;

    /**
     * tags stays null, not empty, when the reply has no tags key, so check it before iterating.
     */
    public static class DataEntity implements Serializable {

        /**
         * tags {tag type}
         */
        @JSONField(name = "tags")
        public List<TagEntity> tags;
    }

    /**
     * mType is a primitive int, so a tag without a type reads as 0.
     */
    public static class TagEntity implements Serializable {

        /**
         * tag
         */
        @JSONField(name = "tag")
        public String mTag;

        /**
         * type
         */
        @JSONField(name = "type")
        public int mType;
    }

    /**
     * status {code, msg}
     */
    @JSONField(name = "status")
    public StatusEntity mStatus;

    /**
     * mCode is a primitive int, so an absent code reads as 0.
     */
    public static class StatusEntity implements Serializable {

        /**
         * code
         */
        @JSONField(name = "code")
        public int mCode;

        /**
         * msg
         */
        @JSONField(name = "msg")
        public String mMsg;
    }
}
