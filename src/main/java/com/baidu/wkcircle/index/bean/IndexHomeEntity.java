package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc:首页数据实体：顶部横幅、热搜词、分类Tab和用户的年级学科偏好
 */
public class IndexHomeEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public IndexTabEntity.StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "bannerInfo")
        public BannerInfoBean bannerInfo;
        @JSONField(name = "bannerList")
        public List<BannerInfoBean> bannerList;
        @JSONField(name = "queryList")
        public List<QueryListBean> queryList;
        @JSONField(name = "tabCidList")
        public List<TabCidListBean> tabCidList;
        @JSONField(name = "preference")
        public PreferenceBean preference;

        public static class BannerInfoBean implements Serializable {

            /**
             * "folder" shows a folder card, "activity" an activity picture or carousel.
             */
            @JSONField(name = "bannerType")
            public String bannerType;
            @JSONField(name = "title")
            public String title;
            @JSONField(name = "bgPictureUrl")
            public String bgPictureUrl;
            @JSONField(name = "jumpUrl")
            public String jumpUrl;
            @JSONField(name = "folderTitle")
            public String folderTitle;
            @JSONField(name = "folderIconUrl")
            public String folderIconUrl;
            @JSONField(name = "folderDocNumber")
            public String folderDocNumber;
            /**
             * Seconds left of the count-down shown on the folder card.
             */
            @JSONField(name = "daojishiSecond")
            public long daojishiSecond;
            @JSONField(name = "docList")
            public List<DocListBean> docList;

            public static class DocListBean implements Serializable {

                @JSONField(name = "docId")
                public String docId;
                @JSONField(name = "docTitle")
                public String docTitle;
                @JSONField(name = "docType")
                public String docType;
            }
        }

        public static class QueryListBean implements Serializable {

            @JSONField(name = "name")
            public String name;
            @JSONField(name = "flag")
            public String flag;
        }

        public static class TabCidListBean implements Serializable {

            @JSONField(name = "cid")
            public String cid;
            @JSONField(name = "name")
            public String name;
            /**
             * Set on the client for the first tab, not sent by the server.
             */
            public boolean isFirstItem;
            /**
             * Set on the client: whether the tab's first load may come from the cache.
             */
            public boolean isNeedCache;
        }
    }

    public static class PreferenceBean implements Serializable {

        @JSONField(name = "gradeId")
        public String gradeId;
        @JSONField(name = "gradeName")
        public String gradeName;
        @JSONField(name = "subjectId")
        public String subjectId;
        @JSONField(name = "subjectName")
        public String subjectName;
    }
}
