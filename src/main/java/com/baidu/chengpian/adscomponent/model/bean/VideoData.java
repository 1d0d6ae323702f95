/*
 * Models a video ad response parsed by fastjson: a status block plus a data block whose template
 * carries an Android payload with video details. The nested TplDataEntity and AndroidEntity share
 * their names with the package's top-level beans but are separate classes. Inside DataEntity,
 * those simple names resolve to the nested classes. Each field is bound to its JSON key through
 * JSONField.
 */
package com.baidu.chengpian.adscomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VideoData implements Serializable {
    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        /**
         * The message is typed Object, so it binds whatever JSON type the response holds.
         */
        @JSONField(name = "msg")
        public Object mMsg;
    }

    public static class DataEntity implements Serializable {
        /**
         * This resolves to the nested TplDataEntity declared below, not the package-level class of
         * the same name.
         */
        @JSONField(name = "tpl_data")
        public TplDataEntity mTplData;

        @JSONField(name = "from")
        public String mFrom;

        @JSONField(name = "pic")
        public String mPic;

        /**
         * Typed Object rather than String, so the value binds whatever JSON type arrives.
         */
        @JSONField(name = "url")
        public Object mUrl;

        @JSONField(name = "width")
        public int mWidth;

        @JSONField(name = "ad_id")
        public String mAdId;

        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "reportUrl")
        public String mReportUrl;

        @JSONField(name = "adPid")
        public String mAdPid;

        @JSONField(name = "height")
        public int mHeight;

        /**
         * The field keeps "0" when the response has no tpl_id key, because the parser only
         * overwrites fields it finds.
         */
        @JSONField(name = "tpl_id")
        public String mTplId = "0";

        public static class TplDataEntity implements Serializable {
            /**
             * This refers to the nested AndroidEntity, which carries video info and single-string
             * URLs instead of the top-level class's URL arrays.
             */
            @JSONField(name = "android")
            public AndroidEntity mAndroid;

            public static class AndroidEntity implements Serializable {

                @JSONField(name = "videoInfo")
                public VideoInfo videoInfo;

                @JSONField(name = "imageUrl")
                public String mImageUrl;

                @JSONField(name = "clickUrl")
                public String mClickUrl;

                @JSONField(name = "title")
                public String title;

                @JSONField(name = "description")
                public String description;

                @JSONField(name = "linkUrl")
                public String mLinkUrl;

                @JSONField(name = "exposureUrl")
                public String mExposureUrl;

                @JSONField(name = "icon")
                public String icon;

                @JSONField(name = "templateType")
                public String templateType;
            }

            /**
             * Its encourageInfo field holds an Encouragenfo, declared below, with comment and
             * download counts and a score.
             */
            public static class VideoInfo implements Serializable{
                //最小播放时长
                @JSONField(name = "minDuration")
                public int minDuration;

                //视频文件地址
                @JSONField(name = "videoUrl")
                public String videoUrl;

                //视频封面
                @JSONField(name = "poster")
                public String poster;

                //视频总时长
                @JSONField(name = "duration")
                public int duration;

                //激励信息
                @JSONField(name = "encourageInfo")
                public Encouragenfo encourageInfo;

                //视频下载文件地址
                @JSONField(name = "downloadUrl")
                public String downloadUrl;
            }

            /**
             * score is a String, unlike the int counts, so its text stays exactly as sent.
             */
            public static class Encouragenfo implements Serializable {
                //视频评论个数
                @JSONField(name = "comments")
                public int comments;

                //视频下载次数
                @JSONField(name = "downloads")
                public int downloads;

                //视频打分
                @JSONField(name = "score")
                public String score;
            }
        }
    }
}
