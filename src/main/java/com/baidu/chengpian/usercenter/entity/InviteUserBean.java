/*
 * Parses a fastjson response into a status block and a data block holding the title, description,
 * picture address and click link for an invite share.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class InviteUserBean {
	
	@JSONField(name = "status")
	public StatusEntity mStatus;
	
	@JSONField(name = "data")
	public DataEntity mData;
	
	/**
	 * Every field here is a plain string; any key missing from the JSON leaves its field null.
	 */
	public static class DataEntity implements Serializable{
		// 分享标题
		@JSONField(name = "shareTitle")
		public String mTitle;
		// 描述
		@JSONField(name = "shareDes")
		public String mDesc;
		// 分享图片地址
		@JSONField(name = "sharePicUrl")
		public String mPicUrl;
		// 分享跳转链接
		@JSONField(name = "shareClickUrl")
		public String mClickUrl;
	}
	
	public static class StatusEntity implements Serializable
    {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }
}
