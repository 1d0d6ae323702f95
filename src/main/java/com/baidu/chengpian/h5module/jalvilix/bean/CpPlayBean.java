/*
 * Holds a fastjson-parsed playback response: a status with a code and message, and play info with
 * the play URL, a numeric can-play flag and a duration kept as text. The fields in CplayInfo below
 * the annotated ones carry no @JSONField name.
 */
package com.baidu.chengpian.h5module.jalvilix.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CpPlayBean implements Serializable {

    /**
     * These fixed ids keep Java serialization of the Serializable classes stable; changing one
     * makes instances serialized earlier fail to read back.
     */
    public static final long serialVersionUID = -7644990317859044873L;

    public static class CplayInfo implements Serializable {

        public static final long serialVersionUID = -200276020906019472L;

        // 播放链接
        @JSONField(name = "playUrl")
        public String mPlayUrl;

        // 是否可播放
        @JSONField(name = "canPlay")
        public int mIsCanPlay;

        // 视频时长
        @JSONField(name = "duration")
        public String mDuration;

        public String mPptFirstImgUrl;

        public String mNaTitle;

        public String mNaWkId;

        public String isOnlyNaFrom;

        public boolean isSuccess;

        public boolean isSuplanscape;

        public boolean mCommonPlayPage;
    }

    public static class StatusEntity implements Serializable {

        public static final long serialVersionUID = -5565895312138498370L;

        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

    @JSONField(name = "data")
    public CplayInfo mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;
}
