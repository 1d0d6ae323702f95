/*
 * Holds one diamond-area item parsed by fastjson from diamondList: a numeric id, a sort key, an
 * image URL, a display name and a jump target string.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 专区，、钻石区域
 */

public class MelviRelDiamondEntity implements Serializable {
	public static final long serialVersionUID = 3629951271891457771L;

	@JSONField(name = "id")
	public int id;
	@JSONField(name = "sort")
	public int sort;
	@JSONField(name = "imageUrl")
	public String imageUrl;
	@JSONField(name = "name")
	public String name;
	@JSONField(name = "jumpTarget")
	public String jumpTarget;
}
