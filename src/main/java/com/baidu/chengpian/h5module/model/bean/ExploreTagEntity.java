/*
 * Fastjson model for a tag list response: a status with a boxed code and a message, and a data
 * block holding tag entries of id and title.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ExploreTagEntity {
    /**
     * status对象
     */
    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataEntity implements Serializable {
        @JSONField(name = "tagList")
        public List<SingleTagItemEntity> mTagList;
    }

    public static class SingleTagItemEntity implements Serializable {
        /**
         * The JSON key id lands in tagId, and ids are Strings, not numbers.
         */
        @JSONField(name = "id")
        public String tagId;
        @JSONField(name = "title")
        public String title;
    }
}
