/*
 * Holds the common configuration that arrives as JSON. Fastjson maps each key to a field through
 * its @JSONField name, and any key missing from the payload leaves that field's initializer value
 * in place. The two nested beans group the new-index and reader-gift settings and stay null when
 * their keys are absent.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @description: 公共配置
 */
public class CommonConfEntity implements Serializable {
    public static final long serialVersionUID = -659052319616996870L;

    public static final boolean DEFAULT_OPEN_NEW_CONTENT = true;

    /**
     * Settings read from the newIndexConfig key. The onlineSwitch values 0, 1 and 2 are explained
     * on that field, and an absent key leaves it at 0, which means forced switching is off.
     */
    public static class NewIndexConfigBean {
        @JSONField(name = "online_version")
        public String onlineVersion;  //需要强制切换新视频首页的版本号

        @JSONField(name = "online_switch")
        public int onlineSwitch; // 强制切换总开关，0：关闭强制切换，1：依赖后台开关决策，2：开启强制切换
    }

    /**
     * Settings read from the readerGiftConfig key: separate day and night image URLs plus a router
     * message. Each one stays null when the JSON lacks it.
     */
    public static class ReaderGiftConfigBean {
        @JSONField(name = "image_day_url")
        public String imageDayUrl;

        @JSONField(name = "image_night_url")
        public String imageNightUrl;

        @JSONField(name = "router_message")
        public String routerMessage;
    }

    @JSONField(name = "openAiLinkImport")
    public boolean mOpenAiLinkImport = false; // 是否打开爱读导入

    @JSONField(name = "openAiLinkImportLeastVersion")
    public String mOpenAiLinkImportVersionCode = ""; // 拉起爱读导入的最低爱读版本号

    @JSONField(name = "openNewContent")
    public boolean mOpenNewContent = false; // 新内容源开关，重建专用

    @JSONField(name = "needDeepLinkSchema")
    public String needDeepLinkSchema; // 后台控制，插件需要处理的DeepLink schema

    @JSONField(name = "newIndexConfig")
    public NewIndexConfigBean indexConfigBean;

    @JSONField(name = "openQapm")
    public boolean openQapm = false;    //是否开启qapm监控，默认不开启

    /**
     * This is a String rather than a boolean, and it defaults to an empty string instead of null
     * when the key is absent.
     */
    @JSONField(name = "isInterceptShortCut")
    public String isInterceptShortCut = "";

    @JSONField(name = "readerGiftConfig")
    public ReaderGiftConfigBean readerGiftBean;

    @JSONField(name = "openKDXFAds")
    public boolean openKDXFAds = false;    //控制主页面广告显示，默认不显示

    @JSONField(name = "openGreenSearch")
    public boolean openGreenSearch = true;

    @JSONField(name = "openJobScheduler")
    public boolean openJobScheduler = true;

    @JSONField(name = "proReadAdType")
    public int mProReadAdType = 1;  // 开关:0-关闭 1-头条盖格-云展 -1-头条盖格-掌阅 -2-外部渠道，默认1

    @JSONField(name = "proReadAdBottomInterval")
    public int mProReadAdBottomInterval = 5;  // 每次展示间隔页数，提示浮层展示时间间隔是1页，默认5页

    @JSONField(name = "proReadAdBottomRepeatInterval")
    public int mProReadAdBottomRepeatInterval = 5;  // 同一个广告重复请求时间，单位天，默认5天

    @JSONField(name = "proReadAdBottomSwitch")
    public int mProReadAdBottomSwitch = 1;  // 开关:0-关闭 1-打开，默认1

    /**
     * It has no initializer, so a missing key leaves index 0.
     */
    @JSONField(name = "searchDefaultIndex")
    public int mSearchDefaultIndex;     // 书架上searchbox默认索引
}
