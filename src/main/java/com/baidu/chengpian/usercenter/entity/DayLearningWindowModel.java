/*
 * Holds a fastjson-parsed response with a status block and a data block describing one day's
 * learning reward. The outer class and both nested classes implement Serializable, so a parsed
 * instance can travel through Java serialization.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DayLearningWindowModel implements Serializable{
	
	@JSONField(name = "status")
	public StatusEntity mStatus;
	
	@JSONField(name = "data")
	public DataEntity mData;
	
	public static class StatusEntity implements Serializable
    {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }
	
	public static class DataEntity implements Serializable{
		@JSONField(name = "beanIcon")
		public String beanIcon;
		@JSONField(name = "bean")
		public String bean;
		@JSONField(name = "day")
		public String day;
		@JSONField(name = "month")
		public String month;
		/**
		 * totalBean is parsed as an int, while bean, day and month stay strings as sent; a missing
		 * totalBean key leaves it 0.
		 */
		@JSONField(name = "totalBean")
		public int totalBean;
		@JSONField(name = "otherGift")
		public String otherGift;
		@JSONField(name = "otherGiftIcon")
		public String otherGiftIcon;
	}
}
