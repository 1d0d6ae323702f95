/*
 * Maps the community recommend-feed reply, whose outer and status fields use an m prefix. data
 * holds a hasMore flag, a uniqId and the feed content, built from shared models for the hot topic,
 * the banners and the mixed items. status holds a code and a message.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixHotTopicEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

import java.io.Serializable;
import java.util.List;

public  class CommunityRecommendEntity implements Serializable {

    public static final long serialVersionUID = 692945972358644774L;
    /**
     * status : {"code":0,"msg":"string"}
     */

    @JSONField(name = "data")
    public DataBean             mData;
    @JSONField(name = "status")
    public StatusBean           mStatus;

    /**
     * hasMore and uniqId are primitives, so a reply that lacks them yields 0. The JSON key topic
     * binds to hotTopic, and both lists stay null when their keys are absent.
     */
    public static class DataBean implements Serializable {

        public static final long serialVersionUID = -1180666501398812803L;
        /**
         * hasMore : 0
         */

        @JSONField(name = "hasMore")
        public int                               hasMore;
        @JSONField(name = "uniqId")
        public long                              uniqId;
        @JSONField(name = "topic")
        public CommunityMixHotTopicEntity        hotTopic;
        @JSONField(name = "bannerList")
        public List<CommunityMixBannerEntity>    bannerList;
        @JSONField(name = "mixItems")
        public List<CommunityMixItemEntity>      mixItems;

    }

    /**
     * The fields are named mCode and mMsg but bind to the JSON keys code and msg.
     */
    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = -5124776124208826634L;
        /**
         * code : 0
         * msg : string
         */

        @JSONField(name = "code")
        public int    mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

}
