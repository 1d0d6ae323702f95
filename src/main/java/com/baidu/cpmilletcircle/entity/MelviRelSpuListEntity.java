/*
 * Models a paged product-list response parsed by fastjson: a status block and a data block holding
 * a total count, an offset flag and the product list. Nested types carry each product's cover
 * media, categories and two tiers of tags. Two helpers on each product turn optional nested data
 * into a non-null string that display code can use directly.
 */
package com.baidu.cpmilletcircle.entity;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 专区 列表（json格式）
 */

public class MelviRelSpuListEntity implements Serializable {
	public static final long serialVersionUID = 6132072168327414391L;

	@JSONField(name = "status")
	public StatusBean status;
	@JSONField(name = "data")
	public DataBean data;

	public static class StatusBean implements Serializable {

		public static final long serialVersionUID = 1983622337739559510L;

		@JSONField(name = "code")
		public Integer code;
		@JSONField(name = "msg")
		public String msg;
	}

	public static class DataBean implements Serializable {

		public static final long serialVersionUID = -6012766909395979944L;

		/**
		 * The JSON key total fills totalNum; being boxed, it stays null when the key is absent.
		 */
		@JSONField(name = "total")
		public Integer totalNum;
		@JSONField(name = "offsetFlag")
		public Integer offsetFlag;
		@JSONField(name = "list")
		public List<SpuEntity> list;
	}

	public static class SpuEntity implements Serializable {

		public static final long serialVersionUID = 6711388431416784571L;

		@JSONField(name = "spuId")
		public Integer spuID;
		/**
		 * A primitive, unlike the boxed fields beside it, so a missing key reads as 0 and cannot
		 * be told apart from a real 0.
		 */
		@JSONField(name = "canBuyStatus")
		public int canBuyStatus;
		@JSONField(name = "type")
		public Integer type;
		@JSONField(name = "jumpUrl")
		public String jumpUrl;
		@JSONField(name = "heat")
		public String heat;
		@JSONField(name = "coverInfo")
		public CoverInfoEntity coverInfo;
		@JSONField(name = "spuName")
		public String spuName;
		@JSONField(name = "defaultSkuPrice")
		public Integer defaultSkuPrice;
		@JSONField(name = "defaultSkuDiscountPrice")
		public Integer defaultSkuDiscountPrice;
		@JSONField(name = "category")
		public List<CategoryEntity> category;
		@JSONField(name = "orderCount")
		public String orderCount;
		@JSONField(name = "tagList")
		public TagsEntity tagList;

		/**
		 * Returns the first category's name, or "" when the list is null, empty or starts with a
		 * null element; the name itself may still be null, e.g. category [{"id":5}] yields null.
		 */
		public String getCategoryName(){
			if(category != null && category.size()>0 && category.get(0) != null ) {
				return category.get(0).name;
			}
			return "";
		}

		public String getVideoUrl(){
			// A video URL counts only when it is non-empty and http or https by
			// URLUtil.isNetworkUrl; a file path or a missing coverInfo both give "".
			if(coverInfo != null && !TextUtils.isEmpty(coverInfo.videoUrl) && URLUtil.isNetworkUrl(coverInfo.videoUrl)){
				return coverInfo.videoUrl;
			}
			return "";
		}

	}

	public static class CoverInfoEntity implements Serializable {

		public static final long serialVersionUID = -8862475366536173952L;

		/**
		 * Cover dimensions arrive as strings and are not parsed into numbers here.
		 */
		@JSONField(name = "width")
		public String width;
		@JSONField(name = "height")
		public String height;
		@JSONField(name = "url")
		public String url;
		@JSONField(name = "videoUrl")
		public String videoUrl;
	}

	public static class CategoryEntity implements Serializable {

		public static final long serialVersionUID = 7659421794871145133L;

		@JSONField(name = "id")
		public Integer id;
		@JSONField(name = "name")
		public String name;
		@JSONField(name = "pid")
		public Integer pid;
		@JSONField(name = "children")
		public List<ChildrenEntity> children;
	}

	public static class TagsEntity implements Serializable {

		public static final long serialVersionUID = -2344836843232510832L;
		/**
		 * JSON keys "1" and "3" fill the first and second tag levels; no field here takes key "2".
		 */
		@JSONField(name = "1")
		public List<TagLevelEntity> tagFirstLevel;
		@JSONField(name = "3")
		public List<TagLevelEntity> tagSecondLevel;
	}

	public static class ChildrenEntity implements Serializable {

		public static final long serialVersionUID = 2743153795267445193L;
		@JSONField(name = "id")
		public Integer id;
		@JSONField(name = "name")
		public String name;
		@JSONField(name = "pid")
		public Integer pid;
	}

	public static class TagLevelEntity implements Serializable {

		public static final long serialVersionUID = 1119714599072777836L;

		@JSONField(name = "tagId")
		public Integer tagId;
		@JSONField(name = "name")
		public String name;
	}
}
