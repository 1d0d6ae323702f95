/*
 * Holds one carousel slide parsed by fastjson from bannerList: its sort key, background and
 * foreground image URLs, and a target URL.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 专区，轮播数据模型
 */

public class MelviRelBannerEntity implements Serializable {
	public static final long serialVersionUID = -8869062841093460902L;

	@JSONField(name = "sort")
	public int sort;
	@JSONField(name = "backgroundUrl")
	public String backgroundUrl;
	@JSONField(name = "foregroundUrl")
	public String foregroundUrl;
	@JSONField(name = "targetUrl")
	public String targetUrl;
}
