/*
 * Maps a nested fastjson configuration response down to a list of header card items by the path
 * data, form_data, personal_center, personal_center_header_card, then items. Each level is its own
 * Serializable holder. A missing key anywhere along that path leaves that level null, and every
 * level below it is then unreachable.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PersonalCenterConfig {

	@JSONField(name = "status")
	public StatusEntity mStatus;

	@JSONField(name = "data")
	public DataEntity mData;

	public static class DataEntity implements Serializable
    {
        @JSONField(name = "form_data")
        public FromData mFromData;

    }

	public static class StatusEntity implements Serializable
    {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }

	public static class FromData implements Serializable
	{
		@JSONField(name = "personal_center")
		public PersonalCenterData personal_center_data;
	}

	public static class PersonalCenterData implements Serializable
	{
		@JSONField(name = "personal_center_header_card")
		public PersonalCenterHeaderCardsConfig personal_center_header_card;
	}

	public static class PersonalCenterHeaderCardsConfig implements Serializable
	{
		@JSONField(name = "items")
		public List<PersonalCenterHeaderCardItem> items;
	}

	public static class PersonalCenterHeaderCardItem implements Serializable
	{
		public String title;
		public String type;
		public String imageUrl;
		public String titleColor;
		public int hiddenWhenInReviewing;
		public String routerUrl;
	}
}
