/*
 * Maps the home teaching-material JSON onto public fields using fastjson annotations. The payload
 * offers three sections of one shared item type (plan, course and a default), folder naming
 * details, and neighbouring folder names. Each section carries a list of document entries that may
 * nest further entries of the same type. Unannotated fields in the document entry are matched by
 * their own field names, and absent keys leave Java defaults.
 */
package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 首页教学资料实体类
 */

public class IndexTeachingEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "toast")
        public String toast;
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "plan")
        public IndexTeachingItemBean plan;
        @JSONField(name = "course")
        public IndexTeachingItemBean course;
        /**
         * Named defaultX because default is a Java keyword; the annotation still binds it to the
         * "default" key.
         */
        @JSONField(name = "default")
        public IndexTeachingItemBean defaultX;
        @JSONField(name = "folderInfo")
        public FolderInfoBean folderInfo;
        @JSONField(name = "lastFolder")
        public String lastFolder;
        @JSONField(name = "currFolder")
        public String currFolder;
        @JSONField(name = "nextFolder")
        public String nextFolder;

        /**
         * 课程列表进度开关
         * 默认为0，不选择
         * 1选择
         */
        @JSONField(name = "hasChooseProgress")
        public int hasChooseProgress;
        /**
         * 课程列表进度跳转lino页接口地址
         */
        @JSONField(name = "progressUrl")
        public String progressUrl;
    }

    public static class IndexTeachingItemBean implements Serializable {

        /**
         * An int, so a missing count becomes 0, while collectCnt and viewCnt stay as strings and
         * may be null.
         */
        @JSONField(name = "docNum")
        public int docNum;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "collectCnt")
        public String collectCnt;
        @JSONField(name = "viewCnt")
        public String viewCnt;
        @JSONField(name = "shareId")
        public String shareId;
        /**
         * All document ids come as one string; nothing here splits it into separate ids.
         */
        @JSONField(name = "docIds")
        public String docIds;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        @JSONField(name = "docList")
        public List<DocListBean> docList;
    }

    public static class FolderInfoBean implements Serializable {

        @JSONField(name = "unitName")
        public String unitName;
        @JSONField(name = "gradeName")
        public String gradeName;
        @JSONField(name = "subjectName")
        public String subjectName;
        @JSONField(name = "lessonName")
        public String lessonName;
        @JSONField(name = "zhangjieName")
        public String zhangjieName;
    }

    public static class DocListBean implements Serializable {
        public int titleType;
        public int itemType;//  目录 或者 文件
        public String thumbUrl;//左侧文件夹icon
        /**
         * Same type as its container, so entries may nest to any depth; null when the key is
         * absent.
         */
        public List<DocListBean> pptList;// ppt 小类目

        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "title")
        public String title;
        public String viewCount;
        public String valueScore;//价值分
        @JSONField(name = "docType")
        public String docType;
    }

    /**
     * Unlike IndexTabEntity's status, code here is a String, so numeric comparison needs parsing
     * first.
     */
    public static class StatusBean implements Serializable {

        @JSONField(name = "status")
        public String status;
        @JSONField(name = "code")
        public String code;
    }
}
