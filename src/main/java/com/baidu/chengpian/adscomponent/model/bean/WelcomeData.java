/*
 * Describes the splash-ad JSON as a tree of Serializable beans that fastjson fills by the key
 * named in each @JSONField, so field names may differ from the JSON keys. The root holds a status
 * block and a data block. The data block carries ad identity and image fields plus tpl_data, whose
 * android object holds display, timing, tracking and deeplink settings and an optional ads list.
 * isValid decides whether the parsed tree reached tpl_data.
 */
package com.baidu.chengpian.adscomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * json 结构的开屏广告文件
 */
public class WelcomeData implements Serializable {
    public static final String AD_WANGMENG = "wangmeng";

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataEntity mData;

    // 检测数据是否有效
    public boolean isValid() {
        // True only when both data and its tpl_data were present; it does not look inside
        // tpl_data, so android may still be null and callers must check it.
        return mData != null && mData.mTplData != null;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        /**
         * Typed as Object so the msg value can be a string, number or object without failing the
         * parse.
         */
        @JSONField(name = "msg")
        public Object mMsg;
    }

    public static class DataEntity implements Serializable {

        /**
         * Starts as "0" and keeps that value when the JSON has no tpl_id key, because the parser
         * only sets keys it finds.
         */
        @JSONField(name = "tpl_id")
        public String mTplId = "0";

        @JSONField(name = "from")
        public String mFrom;

        @JSONField(name = "ad_id")
        public String mAdId;

        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "pic")
        public String mPic;

        @JSONField(name = "width")
        public int mWidth;

        @JSONField(name = "height")
        public int mHeight;

        /**
         * Object rather than String, so url may be a plain string or a nested JSON structure.
         */
        @JSONField(name = "url")
        public Object mUrl;

        @JSONField(name = "reportUrl")
        public String mReportUrl;

        @JSONField(name = "tpl_data")
        public TplDataEntity mTplData;

        @JSONField(name = "adPid")
        public String mAdPid;

        public static class TplDataEntity implements Serializable {

            @JSONField(name = "android")
            public AndroidEntity mAndroid;

            public static class AndroidEntity implements Serializable {
                // 广告位图片 URL
                @JSONField(name = "image")
                public String mImage;

                @JSONField(name = "imageUrl")
                public String mImageUrl;

                @JSONField(name = "title")
                public String title;
                @JSONField(name = "description")
                public String description;

                @JSONField(name = "buttonText")
                public String buttonText;
                @JSONField(name = "linkUrl")
                public String mLinkUrl;
                @JSONField(name = "isShowButton")
                public boolean isShowButton;
                @JSONField(name = "isShowAdTag")
                public boolean isShowAdTag;
                @JSONField(name = "show_time")
                public int showTime;

                // 开屏广告的过期时间
                @JSONField(name = "expire_time")
                public String mExpireTime;

                // 开屏广告的有效时间
                @JSONField(name = "start_time")
                public String mStartTime;

                @JSONField(name = "ad_interval")
                public String mAdInterval;

                @JSONField(name = "advertiser")
                public String mAdvertiser;

                @JSONField(name = "replier")
                public String mAdReplier;

                @JSONField(name = "view_count")
                public String mAdReadCount;

                @JSONField(name = "contact_info")
                public String mContactInfo;

                @JSONField(name = "click_url")
                public String mClickUrl;

                @JSONField(name = "type")
                public int mType;

                // 链接的页面类型
                @JSONField(name = "link_page_type")
                public int mLinkPageType;

                @JSONField(name = "device")
                public String mDevice;

                @JSONField(name = "startup_waiting")
                public String mStartupWaiting;

                @JSONField(name = "templateType")
                public int templateType;
                /**
                 * Each string is a separate exposure URL; the list stays null when the key is
                 * missing.
                 */
                @JSONField(name = "exposureUrl")
                public List<String> mExposureUrl;
                /**
                 * Binds the camelCase key clickUrl as a list, distinct from the single-string
                 * click_url in mClickUrl; one response can fill both.
                 */
                @JSONField(name = "clickUrl")
                public List<String> mClickUrls;
                @JSONField(name = "deeplink")
                public String deeplink;
                /**
                 * Defaults to false when the key is absent, independent of whether deeplink holds
                 * a value.
                 */
                @JSONField(name = "support_deeplink")
                public boolean supportDeeplink;
                @JSONField(name = "ads")
                public List<AdEntity> ads;

                /**
                 * Entry of the ads list, with its own title, links and templateType separate from
                 * the same-named fields on the enclosing android object.
                 */
                public static class AdEntity implements Serializable {
                    @JSONField(name = "title")
                    public String title;
                    @JSONField(name = "linkUrl")
                    public String linkUrl;
                    @JSONField(name = "adUrl")
                    public String adUrl;
                    @JSONField(name = "description")
                    public String description;
                    @JSONField(name = "templateType")
                    public int templateType;

                }
            }
        }
    }
}
