/*
 * Models the main tab configuration response as parsed by fastjson. It has a status code and
 * message, and a data block holding banner lists, several lists of config items for the top area,
 * the default search text, the tab list and an integer style group. Every level implements
 * Serializable, so a parsed config can be kept or handed on as one object graph.
 */
package com.baidu.cp.tab.redesigned.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新的 main tab 配置数据
 */
public class NewMainTabConfigEntity implements Serializable {

    public static final long serialVersionUID = 5020950805229889306L;

    @JSONField(name = "data")
    public Data data;

    @JSONField(name = "status")
    public Status status;

    public static class Data implements Serializable {

        public static final long serialVersionUID = -8208139452295610994L;
        @JSONField(name = "feedBannerList")
        public ArrayList<CommunityMixBannerEntity> feedBannerList;

        @JSONField(name = "bannerList")
        public ArrayList<CommunityMixBannerEntity> bannerList;

        /**
         * These JSON keys differ from the field names, and parsing follows the annotation. Keys
         * such as topSmallInfo must keep their exact spelling even if the field is renamed.
         */
        @JSONField(name = "topSmallInfo")
        public ArrayList<ValdeNorConfigEntity.ConfigItem> topSmallConfigItems;

        @JSONField(name = "topBigInfo")
        public ArrayList<ValdeNorConfigEntity.ConfigItem> topBigConfigItems;

        @JSONField(name = "topAllInfo")
        public ArrayList<ValdeNorConfigEntity.ConfigItem> topAllInfo;
        @JSONField(name = "searchDeaultText")
        public String searchDefaultText;
        @JSONField(name = "tabList")
        public ArrayList<CpCommunityTabEntity.TabBean> tabList;
        @JSONField(name = "cpIndexStyleSidGroup")
        public int cpIndexStyleSidGroup;
    }

    public static class Status implements Serializable {

        public static final long serialVersionUID = 7731875433685859235L;

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }
}
