/*
 * Fastjson mapping for one page of the waterfall feed. It holds a status code and message, plus a
 * data block with a hasMore flag and the page's items. Items are kept as raw JSONObject values, so
 * this class fixes none of their fields.
 */
package com.baidu.cpcommunity.tab.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * des : 社区瀑布流数据实体
 **/
public class CpCommunityWaterFallEntity implements Serializable {


    public static final long serialVersionUID = 7914536855063607950L;

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataEntity mData;


    public static class DataEntity implements Serializable {

        public static final long serialVersionUID = 1156602110229754868L;

        /**
         * Stays false when the key is absent, because that is the primitive default.
         */
        @JSONField(name = "hasMore")
        public boolean hasMore;
        @JSONField(name = "list")
        public List<JSONObject> mWaterFallItems;

    }

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = -803907771585043702L;

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;


    }
}
