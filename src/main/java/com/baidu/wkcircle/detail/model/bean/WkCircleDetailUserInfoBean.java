/*
 * Models the response for a dynamic's detail: the poster's name and avatar, the shared content
 * with its cover, summary and document list, the like and collect state, counts, a share link and
 * circle fields. fastjson maps status to StatusBean, but data is left as Object. DataBean, with
 * its DocListBean entries, is therefore a shape the payload has to be converted into. The outer
 * class does not implement Serializable, while its nested beans do.
 */
package com.baidu.wkcircle.detail.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WkCircleDetailUserInfoBean {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public Object data;

    public static class DataBean implements Serializable {
        @JSONField(name = "contentId")
        public String contentId;
        @JSONField(name = "contentType")
        public int contentType;
        @JSONField(name = "contentTitle")
        public String contentTitle;
        @JSONField(name = "summary")
        public String summary;
        @JSONField(name = "contentCover")
        public String contentCover;
        @JSONField(name = "uname")
        public String uName;
        @JSONField(name = "avatar")
        public String avatar;
        @JSONField(name = "createTime")
        public long createTime;
        @JSONField(name = "isZan")
        public boolean isZan;
        @JSONField(name = "zanCount")
        public int zanCount;
        @JSONField(name = "childCount")
        public int childCount;
        @JSONField(name = "isCollect")
        public boolean isCollect;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "docType")
        public int docType;
        /**
         * This is a boxed Long, so it is null when the response gives no duration, unlike the
         * primitive counts, which fall back to 0.
         */
        @JSONField(name = "videoDuration")
        public Long videoDuration;
        @JSONField(name = "shareUrl")
        public String shareUrl;
        @JSONField(name = "docPage")
        public int docPage;
        @JSONField(name = "docList")
        public List<DocListBean> docList;
        @JSONField(name = "isFailarmy")
        public boolean isFailarmy;

        @JSONField(name = "circleSummary")
        public String circleSummary;
        @JSONField(name = "circleHeadIcon")
        public String circleHeadIcon;
        @JSONField(name = "circleName")
        public String circleName;
        @JSONField(name = "circleId")
        public String circleId;


        /**
         * Neither showCircle nor dynamicId has a JSONField annotation. showCircle starts false and
         * dynamicId starts null until assigned.
         */
        public boolean showCircle = false;
        public String dynamicId;

        public static class DocListBean implements Serializable {

            @JSONField(name = "title")
            public String title;
            @JSONField(name = "type")
            public int type;

        }
    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

    }
}
