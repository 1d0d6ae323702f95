/*
 * Maps a fastjson response whose data block carries two flags for where a fission entrance is
 * shown, plus the usual status code and message in nested Serializable types.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 裂变入口实体类
 */
public class FissionEntranceEntity implements Serializable{
	
	@JSONField(name = "status")
	public StatusEntity mStatus;
	
	@JSONField(name = "data")
	public DataEntity mData;
	
	/**
	 * Both flags are false whenever their keys are absent from the JSON.
	 */
	public static class DataEntity implements Serializable{
		// 是否在阅读器页头展示入口
		@JSONField(name = "showInReaderHeader")
		public boolean showInReaderHeader;
		// 是否在用户Tab展示入口
		@JSONField(name = "showInUserTab")
		public boolean showInUserTab;
	}
	
	public static class StatusEntity implements Serializable
    {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }
}
