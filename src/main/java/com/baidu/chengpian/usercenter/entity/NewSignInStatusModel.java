/*
 * Parses a fastjson response whose data block holds a single integer, isFinishToday, alongside the
 * usual status code and message.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class NewSignInStatusModel implements Serializable{
	
	@JSONField(name = "status")
	public StatusEntity mStatus;
	
	@JSONField(name = "data")
	public DataEntity mData;
	
	public static class DataEntity implements Serializable{
		/**
		 * Stored as an int rather than a boolean; an absent key leaves it 0.
		 */
		@JSONField(name = "isFinishToday")
		public int mIsFinishToday;
	}
	
	public static class StatusEntity implements Serializable
    {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }
}
