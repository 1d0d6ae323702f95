/*
 * Holds the parsed reply of a play-info request. fastjson maps the JSON keys status and data onto
 * the two nested classes, and the fixed serialVersionUID values keep Java-serialized instances
 * readable across builds.
 */
package com.baidu.chengpian.h5module.vedio.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PbPlayBean implements Serializable {
    public static final long serialVersionUID = -7644990317859044873L;

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public PbPlayInfo mData;

    public PbPlayBean() {
    }

    public static class StatusEntity implements Serializable{
        public static final long serialVersionUID = -5565895312138498370L;

        //一个详细的错误信息
        @JSONField(name = "msg")
        public String mMsg;
        //状态码
        @JSONField(name = "code")
        public int mCode;
    }

    public static class PbPlayInfo implements Serializable{
        public static final long serialVersionUID = -200276020906019472L;

        @JSONField(name = "playUrl")
        public String mPlayUrl;
        /**
         * canPlay arrives as an int, and duration arrives as a string rather than a number.
         */
        @JSONField(name = "canPlay")
        public int mIsCanPlay;
        //时长
        @JSONField(name = "duration")
        public String mDuration ;

        public String mPptFirstImgUrl;
        public String mNaWkId;
        public String mNaTitle;
        public boolean isSuccess;
    }
}
