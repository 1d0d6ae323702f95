/*
 * Maps a JSON response parsed with fastjson into nested public beans. The top level holds a status
 * code and message, plus data with two category lists and a list of subjects. Each subject holds
 * schooling entries, and each of those lists grades. The @JSONField names, not the Java field
 * names, decide which JSON keys fill each field. Every bean implements Serializable, so the whole
 * parsed tree can go through Java serialization.
 */
package com.baidu.wkcircle.preferences.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CustomPreferencesEntity implements Serializable{

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

    }

    public static class DataBean implements Serializable{
        /**
         * The category field is filled from the JSON key tab.
         */
        @JSONField(name = "tab")
        public CategoryBean category;
        @JSONField(name = "subject")
        public List<SubjectBean> subjectList;

    }

    public static class CategoryBean implements Serializable{
        /**
         * Key tab_a fills the elementary list and tab_b fills the non-elementary list.
         */
        @JSONField(name = "tab_a")
        public List<CategoryItemBean> elementaryEduList;
        @JSONField(name = "tab_b")
        public List<CategoryItemBean> nonElementaryEduList;

    }

    public static class CategoryItemBean implements Serializable{
        @JSONField(name = "cid")
        public long cid;
        @JSONField(name = "name")
        public String name;

    }

    public static class SubjectBean implements Serializable{
        @JSONField(name = "subject_id")
        public long subjectId;
        @JSONField(name = "subject_name")
        public String subjectName;
        @JSONField(name = "school_info")
        public List<SchoolingBean> schoolingList;

    }


    public static class SchoolingBean implements Serializable{
        @JSONField(name = "name")
        public String name;
        /**
         * This list of grades is read from the key garde_id, the same key GradeBean uses for its
         * numeric id, so the two differ only by nesting level.
         */
        @JSONField(name = "garde_id")
        public List<GradeBean> grades;
    }

    public static class GradeBean implements Serializable{
        @JSONField(name = "garde_id")
        public long gardeId;
        @JSONField(name = "flag_id")
        public String flagId;
        @JSONField(name = "name")
        public String name;

    }

}
