/*
 * Holds fastjson's parsed form of a reply with a "data" object and a "status" object, where "data"
 * carries a "total" and a "detail" object of per-type integer counts.
 */
package com.baidu.chengpian.h5module.find.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BroColBuyBean implements Serializable {
    public static final long serialVersionUID = -7812944630321537611L;

    @JSONField(name = "data")
    public CollectionData mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class CollectionData implements Serializable {
        public static final long serialVersionUID = -7823104590468557484L;

        @JSONField(name = "detail")
        public BroColBuyDetail mDetail;

        @JSONField(name = "total")
        public int mTotal;
    }

    public static class BroColBuyDetail implements Serializable {
        public static final long serialVersionUID = 7762874983909041321L;

        @JSONField(name = "audio")
        public int mAudioCount;

        @JSONField(name = "course")
        public int mCourseCount;

        @JSONField(name = "doc")
        public int mDocCount;

        /**
         * Maps the JSON key "fenvodor". Like the other counts, it stays 0 when the key is absent.
         */
        @JSONField(name = "fenvodor")
        public int mFenvoDorCount;
    }
}
