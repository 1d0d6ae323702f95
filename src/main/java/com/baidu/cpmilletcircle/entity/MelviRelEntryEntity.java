/*
 * Holds one item from entryList, with fastjson filling picUrl, targetUrl, title and sort from JSON
 * keys of the same names.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 金刚区数据
 */

public class MelviRelEntryEntity implements Serializable {
	public static final long serialVersionUID = 8797597000178899794L;

	@JSONField(name = "picUrl")
	public String picUrl;
	@JSONField(name = "targetUrl")
	public String targetUrl;
	@JSONField(name = "title")
	public String title;
	@JSONField(name = "sort")
	public int sort;
}
