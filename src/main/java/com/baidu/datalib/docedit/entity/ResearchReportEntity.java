/*
 * Maps a JSON response of report themes with fastjson: data carries a theme list and status a code
 * and message. Each theme item bundles cover, background, header and footer image addresses, a
 * main text colour, chart colours, preview images and a theme id.
 */
package com.baidu.datalib.docedit.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ResearchReportEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "themeList")
        public List<ItemBean> themeList;
    }

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class ItemBean implements Serializable {
        @JSONField(name = "coverImgUrl")
        public String coverImgUrl;
        @JSONField(name = "emptyCoverImgUrl")
        public String emptyCoverImgUrl;
        @JSONField(name = "pcTopBgImgUrl")
        public String pcTopBgImgUrl;
        @JSONField(name = "appTopBgImgUrl")
        public String appTopBgImgUrl;
        @JSONField(name = "mainTextColor")
        public String mainTextColor;
        /**
         * Null when the key is absent, so check before iterating.
         */
        @JSONField(name = "chartColors")
        public List<String> chartColors;
        @JSONField(name = "pageHeaderTitle")
        public String pageHeaderTitle;
        @JSONField(name = "pageHeaderImgUrl")
        public String pageHeaderImgUrl;
        @JSONField(name = "pageFooterImgUrl")
        public String pageFooterImgUrl;
        @JSONField(name = "previewImgUrls")
        public List<String> previewImgUrls;
        @JSONField(name = "themeId")
        public String themeId;

        /**
         * No JSONField name is given, so checked is bound under its own Java name; it defaults to
         * false.
         */
        public boolean checked;
    }
}
