/*
 * Maps the hot search-word response through fastjson. It has a status block and a data block with
 * a hash string and three lists of the same WordEntity type, for top, activity and recommended
 * words. Each list stays null when its key is missing from the response.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 热门推荐词汇Entity类
 */
public class SearchHotRecommendWordEntity implements Serializable {

    public static final long serialVersionUID = -7562084710500459805L;
    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = -6591816266626418111L;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {
        public static final long serialVersionUID = -8053337284520269065L;
        /**
         * Kept as the plain String from the response; nothing here computes or checks it.
         */
        @JSONField(name = "hash")
        public String mHash;
        @JSONField(name = "topWords")
        public List<WordEntity> mTopWords;
        @JSONField(name = "activityWords")
        public List<WordEntity> mActivityWords;
        @JSONField(name = "recommendWords")
        public List<WordEntity> mRecommendWords;
    }

    public static class WordEntity implements Serializable {
        public static final long serialVersionUID = 5181403527040985839L;
        @JSONField(name = "word")
        public String mWord;
        /**
         * These flags are ints rather than booleans, so each holds the raw JSON number, and a
         * missing key reads as 0.
         */
        @JSONField(name = "isHot")
        public int mIsHot;
        @JSONField(name = "isNew")
        public int mIsNew;
        @JSONField(name = "isHistory")
        public int mIsHistory;
        @JSONField(name = "jumpUrl")
        public String mJumpUrl;
        @JSONField(name = "isActivity")
        public int mIsActivity;
    }
}
