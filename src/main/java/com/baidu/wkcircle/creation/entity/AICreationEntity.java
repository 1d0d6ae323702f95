/*
 * Models the JSON answer for the AI creation tool list, which fastjson maps field by field through
 * the @JSONField names. The answer holds a status, whose code and message tell whether the request
 * worked, and a data part. The data part lists sections, and each section has a title, a subtitle
 * and its tools. Each tool carries an id, a title, a route, icon and tag data and an action. All
 * classes are Serializable.
 */
package com.baidu.wkcircle.creation.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AICreationEntity implements Serializable {
    public static final long serialVersionUID = -3453449024386486917L;

    /**
     * FetchResponseHandler delivers and caches a response only when status.code is 0.
     */
    @JSONField(name = "status")
    public StatusBean status;

    /**
     * The whole DataBean goes to OnFetchAiCreationListener.onDataLoaded, from both the cache and
     * the network.
     */
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -2199991545343978520L;

        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        public static final long serialVersionUID = -5624873047119802109L;
        @JSONField(name = "typeList")
        public List<SectionDataBean> typeList;

    }

    public static class SectionDataBean implements Serializable {

        public static final long serialVersionUID = -620487391544420444L;
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "subTitle")
        public String subTitle;

        @JSONField(name = "toolList")
        public List<ItemDataBean> toolList;

        public Integer code;

    }

    public static class ItemDataBean implements Serializable {
        public static final long serialVersionUID = -620487391544420444L;

        @JSONField(name = "id")
        public int id;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "isAI")
        public boolean isAI;

        @JSONField(name = "routeUrl")
        public String routeUrl;

        @JSONField(name = "tagUrl")
        public String tagUrl;

        @JSONField(name = "iconUrl")
        public String iconUrl;

        /**
         * The JSON may supply this value, but AICreationPresenter.buildItems overwrites it for
         * every tool with IconResUtil.getIconResId(title).
         */
        @JSONField(name = "iconResId")
        public int iconResId;

        @JSONField(name = "action")
        public String action;

        @JSONField(name = "tagType")
        public int tagType;

        public boolean hasExposed;
    }
}
