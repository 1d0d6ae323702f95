/*
 * Holds the Android-specific template data of an ad, deserialized by fastjson; most fields bind by
 * name and three are renamed through JSONField.
 */
package com.baidu.chengpian.adscomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @filename AndroidEntity
 */
public class AndroidEntity implements Serializable {
    public String H5Url;
    public String apk_md5;
    public String apk_url;
    public int apk_size;
    /**
     * These three URL fields are arrays here, unlike the single-string clickUrl and exposureUrl of
     * the nested class in VideoData.
     */
    public String[] loadedUrl;
    public String[] clickUrl;
    public String[] exposureUrl;
    public String title;
    public String description;
    public String installed_callback;
    public int installed_count;
    public String icon;
    public String imageUrl;
    public String linkUrl;

    @JSONField(name = "impr_url")
    public String imprUrl;
    @JSONField(name = "support_deeplink")
    public boolean mSupportDeepLink;
    @JSONField(name = "deeplink")
    public String mDeepLinkUrl;
    public String package_name;    //安装包名
    public int type;
    public int template_type;
    public int isClickable;
    public int jumpType;
}
