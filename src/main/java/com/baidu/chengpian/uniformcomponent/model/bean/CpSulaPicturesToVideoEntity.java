/*
 * Configuration response split into homePage, uploadImage and videoPlayer sections, each mapped by
 * fastjson from its same-named key and null when that key is absent. The tab and carousel lists
 * hold plain strings.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * sula乐谱配置接口
 */
public class CpSulaPicturesToVideoEntity implements Serializable {
    @JSONField(name = "homePage")
    public HomePage homePage;

    @JSONField(name = "uploadImage")
    public UploadImage uploadImage;

    @JSONField(name = "videoPlayer")
    public VideoPlayer videoPlayer;


    public static class HomePage implements Serializable {
        @JSONField(name = "tabList")
        public ArrayList<String> tabList;
    }

    public static class UploadImage implements Serializable {
        @JSONField(name = "carouselList")
        public ArrayList<String> carouselList;
    }

    public static class VideoPlayer implements Serializable {
        @JSONField(name = "wechatShareGuide")
        public WechatShareGuide wechatShareGuide;
    }

    /**
     * Sits under videoPlayer and holds clickedActionType, showAfterDelay and showTimesPerDay as
     * ints. Each of these is 0 when missing, and this class fixes neither their units nor their
     * codes.
     */
    public static class WechatShareGuide implements Serializable {
        @JSONField(name = "clickedActionType")
        public int clickedActionType;

        @JSONField(name = "showAfterDelay")
        public int showAfterDelay;

        @JSONField(name = "showTimesPerDay")
        public int showTimesPerDay;
    }
}
