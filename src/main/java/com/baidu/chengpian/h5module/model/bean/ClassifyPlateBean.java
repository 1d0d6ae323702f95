/*
 * Fastjson model for a category-plate response: a status block plus an untyped data payload, with
 * PlateBean and PlateItem describing plates and their tag entries. Nothing here links mData to
 * those types, so callers convert the payload into them themselves.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 分类板块 栏目
 */
public class ClassifyPlateBean implements Serializable {

    public static final long serialVersionUID = 5016335600666406996L;

    @JSONField(name = "status")
    public StatusBean mStatus;
    /**
     * Typed as Object, so fastjson leaves the payload as a generic JSON structure that must be
     * converted before use.
     */
    @JSONField(name = "data")
    public Object mData;


    /**
     * status对象
     */
    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = 6863755630990005685L;

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public Object mMsg;
    }

    public static class PlateBean implements Serializable {
        public static final long serialVersionUID = 4486319630569349821L;
        @JSONField(name = "cid")
        public String mCid;
        @JSONField(name = "title")
        public String mTitle;
        /**
         * The JSON key flag lands in a field named for display type.
         */
        @JSONField(name = "flag")
        public String mDisplayType;
        @JSONField(name = "tags")
        public List<PlateItem> mTags;
    }

    public static class PlateItem implements Serializable {
        public static final long serialVersionUID = 4486319630569349821L;

        @JSONField(name = "cid")
        public String mCid;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "sid")
        public String mSid;
        @JSONField(name = "flag")
        public String mDisplayType;
    }
}
