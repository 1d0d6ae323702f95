/*
 * A fastjson-mapped bean for a JSON response that holds a status block (code, msg) and a data
 * block (total, hasMore and a list of items). Each list item has one flat set of fields, each with
 * its own JSON key, and a type string beside them. A payload usually fills only some of those
 * fields, and the rest keep Java defaults. Every class is Serializable, so a parsed response can
 * be passed whole or stored.
 */
package com.baidu.chengpian.mydocument.find.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BuyDataEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps existing serialized objects readable after rebuilds, as long
     * as field changes stay compatible.
     */
    public static final long serialVersionUID = -8300930485489533437L;

    public static class DataEntity implements Serializable {
        @JSONField(name = "total")
        public int                mTotal;

        /**
         * If the payload has no hasMore key, it stays false, the same as an explicit false.
         */
        @JSONField(name = "hasMore")
        public boolean            hasMore;
        @JSONField(name = "list")
        public List<ListEntity>   mList;

        /**
         * fastjson can use this public no-arg constructor to create the object and then set the
         * annotated fields.
         */
        public DataEntity() {
        }
    }

    public static class ListEntity implements Serializable {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "router")
        public String mRouter;
        @JSONField(name = "audioCounts")
        public int    mAudioCounts;
        @JSONField(name = "video_counts")
        public int    mVideoCounts;
        /**
         * The page count is kept as a String, so callers must parse it before doing arithmetic.
         */
        @JSONField(name = "page")
        public String mDocPageCount;

        @JSONField(name = "docNum")
        public int    mCorPusDocNum;
        @JSONField(name = "cover")
        public String mCorPusCover;

        @JSONField(name = "docId")
        public String mDocId;
        @JSONField(name = "courseHstrId")
        public String mCourseHstrId;
        @JSONField(name = "packId")
        public String mPackId;
        /**
         * Two separate fields are bound to "all_play_count" and "allPlayCount", and likewise to
         * "thumb_img" and "thumbImg". Only the field whose exact key appears is filled, and its
         * twin stays 0 or null.
         */
        @JSONField(name = "all_play_count")
        public int    mAllPlayCount;

        @JSONField(name = "thumbImg")
        public String mAudioThumbImg;
        @JSONField(name = "allPlayCount")
        public int    mAudioAllPlayCount;
        @JSONField(name = "audioHstrId")
        public String mAudioHstrId;

        @JSONField(name = "type")
        public String mType;

        @JSONField(name = "createTime")
        public String mCreateTime;
        @JSONField(name = "size")
        public String mSize;
        @JSONField(name = "ext_name")
        public String mExtName;
        @JSONField(name = "thumb_img")
        public String mCourseThumbImg;
        /**
         * This is an int flag rather than a boolean, so any value other than 0 or 1 passes through
         * unchanged. Its message arrives separately in mReadOnlyToast.
         */
        @JSONField(name = "isReadOnly")
        public int isReadOnly;
        @JSONField(name = "readOnlyToast")
        public String mReadOnlyToast;

        public ListEntity() {
        }
    }

    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public DataEntity   mData;

    public BuyDataEntity() {
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int    mCode;
        @JSONField(name = "msg")
        public String mMsg;

        public StatusEntity() {
        }
    }
}
