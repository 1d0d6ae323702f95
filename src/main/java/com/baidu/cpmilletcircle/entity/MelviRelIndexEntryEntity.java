/*
 * Models the zone's index response as fastjson parses it: a status block with a code and message,
 * and a data block carrying five lists. These are banners, new-style banners, diamonds, entries
 * and tags, each typed as a sibling entity class. A list whose key is absent stays null rather
 * than empty.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 专区 入口数据
 */

public class MelviRelIndexEntryEntity implements Serializable {
	public static final long serialVersionUID = -1924996463636475608L;

	@JSONField(name = "status")
	public StatusBean status;
	@JSONField(name = "data")
	public DataBean data;


	public static class StatusBean implements Serializable{

		public static final long serialVersionUID = 611752654157649573L;
		@JSONField(name = "code")
		public Integer code;
		@JSONField(name = "msg")
		public String msg;
	}

	public static class DataBean implements Serializable {

		public static final long serialVersionUID = -2020671332184445940L;
		@JSONField(name = "bannerList")
		public List<MelviRelBannerEntity> bannerList;
		@JSONField(name = "newBannerList")
		public List<MelviRelNewBannerEntity> newBannerList;
		@JSONField(name = "diamondList")
		public List<MelviRelDiamondEntity> diamondList;
		@JSONField(name = "entryList")
		public List<MelviRelEntryEntity> entryList;
		@JSONField(name = "tagList")
		public List<MelviRelTagEntity> tagList;
	}
}
