/*
 * Holds one zone tag from the index response's tagList, an int id and a display name, mapped by
 * fastjson.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 分区标签
 */

public class MelviRelTagEntity implements Serializable {
	public static final long serialVersionUID = 2601860370821643304L;

	@JSONField(name = "id")
	public int id;
	@JSONField(name = "name")
	public String name;
}
