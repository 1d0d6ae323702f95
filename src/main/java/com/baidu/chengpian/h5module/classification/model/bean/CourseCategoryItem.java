package com.baidu.chengpian.h5module.classification.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CourseCategoryItem {

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public Data mData;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class Data implements Serializable {
        @JSONField(name = "list")
        public List<DataEntity> mList;
    }

    /**
     * One course category with its sub-categories.
     */
    public static class DataEntity implements Serializable {
        @JSONField(name = "cid")
        public int mCid;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "list")
        public List<CourseDataEntity> mList;
    }

    public static class CourseDataEntity implements Serializable {
        @JSONField(name = "id")
        public String mId;
        @JSONField(name = "title")
        public String mTitle;
        /**
         * Not in the response: set from the parent category's cid.
         */
        public String mParentId;
    }
}
