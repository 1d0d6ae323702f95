/*
 * Holds a banner's image URL, target URL and title, bound by fastjson from the annotated keys,
 * with a fixed serialVersionUID for Java serialization.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityMixBannerEntity implements Serializable {

    public static final long serialVersionUID = -6360332605604425976L;

    @JSONField(name = "bannerURL")
    public String bannerURL;

    @JSONField(name = "targetUrl")
    public String targetUrl;

    @JSONField(name = "title")
    public String title;
}
