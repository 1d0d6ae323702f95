/*
 * Maps the suggestion-list response: a status part with code, message and log id, and a data part
 * with display settings. The data part keeps separate suggestion lists for general, upload and
 * image-upload cases, plus a skill list. Nested classes are named through SugListEntity, and every
 * part is Serializable.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * sug列表实体类
 */
public class SugListEntity implements Serializable {

    @JSONField(name = "status")
    public SugListEntity.StatusBean status;
    @JSONField(name = "data")
    public SugListEntity.DataBean data;

    public static class DataBean implements Serializable {

        @JSONField(name = "showSugConf")
        public SugListEntity.DataBean.ShowSugConfBean showSugConf;
        /**
         * Each list stays null when its key is missing, not empty.
         */
        @JSONField(name = "suggest")
        public List<SugItemEntity> suggest;
        @JSONField(name = "uploadSuggest")
        public List<SugItemEntity> uploadSuggest;
        @JSONField(name = "uploadImageSuggest")
        public List<SugItemEntity> uploadImageSuggest;
        @JSONField(name = "skillList")
        public List<SkillItemEntity> skillList;

        public static class ShowSugConfBean implements Serializable {

            /**
             * Primitive fields read as false and 0 when their keys are absent, so a missing
             * setting and an explicit false look the same.
             */
            @JSONField(name = "isSearchShowSug")
            public boolean isSearchShowSug;
            @JSONField(name = "isUploadShowSug")
            public boolean isUploadShowSug;
            @JSONField(name = "isAtShowSug")
            public boolean isAtShowSug;
            @JSONField(name = "showSugCount")
            public int showSugCount;
        }
    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "sLogid")
        public String sLogid;
    }
}
