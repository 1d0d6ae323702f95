/*
 * Maps a JSON response with fastjson annotations: the top level holds a status block and a data
 * block, the data block holds a list of theme items, and each item carries string ids plus main
 * and rotate image URLs with their flags. Every class here implements Serializable with a fixed
 * serialVersionUID, so the whole object graph can be serialized together.
 */
package com.baidu.chengpian.h5module.classification.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PptThemeStBean implements Serializable {
    public static final long serialVersionUID = 1956368418565341730L;

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public ThemeData mData;

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = -522475952995883744L;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class ThemeData implements Serializable {
        public static final long serialVersionUID = 4333968503282700708L;
        @JSONField(name = "list")
        public List<ThemeItemEntity> mList;
    }

    /**
     * All seven fields are declared as String, the two flag fields included.
     */
    public static class ThemeItemEntity implements Serializable {
        public static final long serialVersionUID = 8176109448948365560L;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "tplId")
        public String tplId;
        @JSONField(name = "styleId")
        public String styleId;
        @JSONField(name = "mainImgUrl")
        public String mainImgUrl;
        @JSONField(name = "mainImgFlag")
        public String mainImgFlag;
        @JSONField(name = "rotateImgUrl")
        public String rotateImgUrl;
        @JSONField(name = "rotateImgFlag")
        public String rotateImgFlag;
    }
}
