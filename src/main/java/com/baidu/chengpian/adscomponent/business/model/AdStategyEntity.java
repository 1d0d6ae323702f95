/*
 * Holds the parsed form of a JSON reply made of a status block and a data block, which fastjson
 * binds through the JSONField key names rather than the Java field names. The nested static
 * classes follow the nesting of the JSON objects, so each level is reached through its parent
 * field, and any level is null when its key is absent. Every class is Serializable, so the whole
 * tree can be stored or passed as one object.
 */
package com.baidu.chengpian.adscomponent.business.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AdStategyEntity implements Serializable {
    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        /**
         * An int field keeps Java's default of 0 when its key is missing, so a sent 0 can't be
         * told apart from an absent one.
         */
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {
        @JSONField(name = "kp_ad_opt")
        public KpAdsConfigEntity mKpAdsConfigEntity;
        @JSONField(name = "weight_ad_opt")
        public AdsWeightEntity mAdsWeightEntity;
        @JSONField(name = "self_ad_info")
        public SelfAdsEntity mSelfAdsEntity;

        public static class KpAdsConfigEntity implements Serializable {
            @JSONField(name = "a_switch_status")
            public int mKpSwitchStatus;
        }

        public static class AdsWeightEntity implements Serializable {
            @JSONField(name = "a_weight_status")
            public int mAdsWeight;
        }

        public static class SelfAdsEntity implements Serializable {
            @JSONField(name = "a_ad_info")
            public AndroidAdsEntity mAndroidAdsEntity;

            /**
             * Binding goes by the name in each annotation, so renaming a Java field is harmless
             * but changing a name value stops that key from binding.
             */
            public static class AndroidAdsEntity implements Serializable {
                @JSONField(name = "link_type")
                public int mLinkType;

                @JSONField(name = "self_switch")
                public int mSwitch;
                /**
                 * Both times stay as raw strings, and this class does no parsing or format check
                 * on them.
                 */
                @JSONField(name = "start_time")
                public String mStartTime;
                @JSONField(name = "expire_time")
                public String mExpireTime;
                @JSONField(name = "device")
                public String mDevice;
                @JSONField(name = "open_type")
                public int mOpenType;
                @JSONField(name = "router_url")
                public String mRouterUrl;
                @JSONField(name = "ad_title")
                public String mTitle;
                @JSONField(name = "ad_sub_title")
                public String mSubTitle;
                @JSONField(name = "show_pic_url")
                public String mPicUrl;
            }
        }
    }
}
