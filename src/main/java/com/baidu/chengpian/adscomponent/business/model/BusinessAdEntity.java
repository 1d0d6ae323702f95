/*
 * Maps a JSON object whose single top-level key "ucenterconf" holds a notice, a channel block and
 * a list of op entries, each bound by fastjson through the JSONField key names.
 */
package com.baidu.chengpian.adscomponent.business.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BusinessAdEntity implements Serializable {

    /**
     * The fixed serialVersionUID lets Java-serialized instances stay readable after compatible
     * edits to this class.
     */
    public static final long serialVersionUID = -7911479932320822583L;
    @JSONField(name = "ucenterconf")
    public UcenterconfEntity mUcenterconf;

    public static class UcenterconfEntity implements Serializable {

        @JSONField(name = "g_notice")
        public GNoticeEntity mGNotice;
        @JSONField(name = "channel")
        public ChannelEntity mChannel;
        /**
         * Each element of the JSON array becomes one OpEntity, and the list is null when the key
         * is missing.
         */
        @JSONField(name = "op")
        public List<OpEntity> mOp;

        public static class GNoticeEntity implements Serializable {
            @JSONField(name = "start_time")
            public String mStartTime;
            @JSONField(name = "end_time")
            public String mEndTime;
            @JSONField(name = "dest_url")
            public String mDestUrl;
            /**
             * Stored as a String, so whatever text the JSON sends is kept unchanged.
             */
            @JSONField(name = "close_when_clicked")
            public String mCloseState;
            @JSONField(name = "name")
            public String mName;
        }

        public static class ChannelEntity implements Serializable {
            @JSONField(name = "end_time")
            public String mEndTime;
            /**
             * The channel list arrives as one string, not a JSON array, and this class does no
             * splitting of it.
             */
            @JSONField(name = "channel_list")
            public String mChannelList;
        }

        public static class OpEntity implements Serializable {
            @JSONField(name = "dest_url")
            public String mDestUrl;
            @JSONField(name = "right_icon_url")
            public String mRightIconUrl;
            @JSONField(name = "left_icon_url")
            public String mLeftIconUrl;
            @JSONField(name = "end_time")
            public String mEndTime;
            @JSONField(name = "name")
            public String mName;
        }
    }
}
