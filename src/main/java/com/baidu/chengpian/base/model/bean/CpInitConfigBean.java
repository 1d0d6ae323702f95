/*
 * Maps an init response made of status, with code and msg, and data, with webview and template
 * flags plus a nested abTests object. Every flag is a primitive boolean, so a key missing from the
 * JSON reads as false, the same as an explicit false.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CpInitConfigBean implements Serializable {
    public static final long serialVersionUID = -716676184599269695L;

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;


    public static class DataEntity implements Serializable {
        public static final long serialVersionUID = 1268056673187972323L;

        @JSONField(name = "isHitWebviewTest")
        public boolean isHitWebviewTest;
        /**
         * Stays null when abTests is absent, so this field needs a null check before its flags are
         * read.
         */
        @JSONField(name = "abTests")
        public AbTestsEntity abTestsEntity;

        @JSONField(name = "isHitWebviewMixTest")
        public boolean isHitWebviewMixTest;


        @JSONField(name = "templateSwitchV1")
        public boolean templateSwitchV1;
    }

    public static class AbTestsEntity implements Serializable {
        public static final long serialVersionUID = -1571636551027518567L;

        /**
         * Groups A and B are two independent booleans; nothing here stops both or neither being
         * true.
         */
        @JSONField(name = "isHitGoodsResultTestGroupA")
        public boolean isHitGoodsResultTestGroupA;

        @JSONField(name = "isHitGoodsResultTestGroupB")
        public boolean isHitGoodsResultTestGroupB;

        @JSONField(name = "isHitCommentGuideTest")
        public boolean isHitCommentGuideTest;
    }

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = 5307817445712331711L;

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
