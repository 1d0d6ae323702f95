/*
 * Holds one new-style banner from newBannerList, with a string id unlike the int ids of the other
 * items, plus a sort key, an image URL and a jump target.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 新版banner，有关跳转信息
 */
public class MelviRelNewBannerEntity implements Serializable{

	public static final long serialVersionUID = -5338047399629046212L;

	@JSONField(name = "id")
	public String id;
	@JSONField(name = "sort")
	public int sort;
	@JSONField(name = "imageUrl")
	public String imageUrl;
	@JSONField(name = "jumpTarget")
	public String jumpTarget;

}
