/*
 * Course history page response that fastjson splits into a status block and a data block. The data
 * block holds the audio list along with the rn, pn and total paging values.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseHistoryModel implements Serializable {

    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public CourseHistroyData mData;

    public static class CourseHistroyData implements Serializable {
        @JSONField(name = "audioList")
        public ArrayList<CourseListEntity> mAudioList;

        @JSONField(name = "rn")
        public int mRn;

        @JSONField(name = "pn")
        public int mPn;

        @JSONField(name = "total")
        public int mTotal;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        /**
         * This is typed as Object, so msg may arrive as any JSON value, and readers must check its
         * type before using it.
         */
        @JSONField(name = "msg")
        public Object mMsg;
    }
}
