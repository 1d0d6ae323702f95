/*
 * Holds a flat set of settings read from JSON by fastjson, each field bound to the key named in
 * its annotation. The switches come in two kinds. Boxed Boolean fields stay null when the key is
 * absent, which lets "not sent" be told apart from false. Primitive boolean and int fields fall
 * back to false and 0.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * cp 设置配置
 */
public class CpConfigBean implements Serializable {

    public static final long serialVersionUID = 7378998712524833504L;


    @JSONField(name = "accessibilityNPEForAndroid")
    public Boolean accessibilityNPEForAndroid;

    @JSONField(name = "androidRouterType3DeleteSwitch")
    public Boolean androidRouterType3DeleteSwitch;

    @JSONField(name = "communityCommentHighlightSwitch")
    public Boolean communityCommentHighlightSwitch;

    @JSONField(name = "jalvilixLeftBottomText")
    public String jalvilixLeftBottomText;

    @JSONField(name = "jalvilixRightBottomText")
    public String jalvilixRightBottomText;

    /**
     * Despite the Switch suffix this value is a String, so it is read as text and not parsed into
     * a boolean.
     */
    @JSONField(name = "valdeNorFeedVideoSwitch")
    public String valdeNorFeedVideoSwitch;

    @JSONField(name = "hotFixActMode")
    public int hotFixActMode;

    @JSONField(name = "isCloseQuickScreenshot")
    public boolean isCloseQuickScreenshot;

    @JSONField(name = "logReachRateStatisticsSwitch")
    public Boolean logReachRateStatisticsSwitch;

    /**
     * The Java name differs from the JSON key networkWebViewCacheConfigSwitch. Only the annotation
     * name is matched when parsing.
     */
    @JSONField(name = "networkWebViewCacheConfigSwitch")
    public Boolean networkWebViewCachePageConfigSwitch;

    @JSONField(name = "openNotificationPermissionDialog")
    public boolean openNotificationPermissionDialog;

    @JSONField(name = "pptSkillTips")
    public String pptSkillTips;

    /**
     * 绘本微信按钮展示次数
     */
    @JSONField(name = "picBookWxButtonShowCount")
    public int picBookWxButtonShowCount;


    /**
     * 绘本微信按钮点击后的跳转目标
     */
    @JSONField(name = "picBookWxButtonClickTo")
    public int picBookWxButtonClickTo;

    @JSONField(name = "roleChatNewUserGuideSwitch")
    public Boolean roleChatNewUserGuideSwitch;

    @JSONField(name = "screenshotMonitorSwitch")
    public Boolean screenshotMonitorSwitch;

    @JSONField(name = "webViewUseCacheFileSwitch")
    public Boolean webViewUseCacheFileSwitch;

    @JSONField(name = "webviewSetCookieOptimizeSwitchForAndroid")
    public Boolean webviewSetCookieOptimizeSwitchForAndroid;
}
