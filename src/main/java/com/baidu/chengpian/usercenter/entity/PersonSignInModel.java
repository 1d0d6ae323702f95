/*
 * Holds a fastjson-parsed sign-in response: a status code and message, and a data block with a
 * type, image, big image, title and target url.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PersonSignInModel implements Serializable{
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits
	 * to the class.
	 */
	public static final long serialVersionUID = -7661255570425012510L;

	@JSONField(name = "status")
	public StatusEntity mStatus;

	@JSONField(name = "data")
	public DataEntity mData;

	public static class DataEntity implements Serializable {

		//类型
		@JSONField(name = "type")
		public int mType;
		//图片
		@JSONField(name = "img")
		public String mImg;
		//标题
		@JSONField(name = "title")
		public String mTitle;
		//url
		@JSONField(name = "url")
		public String mUrl;

		//bigImg
		@JSONField(name = "bigImg")
		public String bigImg;
	}

	public static class StatusEntity implements Serializable
	{
		@JSONField(name = "code")
		public int mCode;
		@JSONField(name = "msg")
		public String mMsg;

	}
}
