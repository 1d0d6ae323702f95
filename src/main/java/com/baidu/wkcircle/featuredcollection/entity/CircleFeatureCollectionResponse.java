/*
 * Holds the JSON response for a circle's featured collections. The top-level "status" object maps
 * to Status and "data" maps to CircleFeatureCollectionData, whose "lists" array becomes
 * CircleFeatureCollection items. Every class is Serializable with its own serialVersionUID, and
 * all fields are public and mutable, bound by name through @JSONField.
 */
package com.baidu.wkcircle.featuredcollection.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CircleFeatureCollectionResponse implements Serializable {
    public static final long serialVersionUID = 7880382158486597465L;
    @JSONField(name = "status")
    public Status mStatus;
    @JSONField(name = "data")
    public CircleFeatureCollectionData mData;


    public static class Status implements Serializable {
        public static final long serialVersionUID = 373325570829242821L;

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class CircleFeatureCollectionData implements Serializable {
        public static final long serialVersionUID = -2129571405770009847L;

        @JSONField(name = "lists")
        public List<CircleFeatureCollection> mCollectionList;
        /**
         * Delivered as an int rather than a boolean, so callers decide which values mean more
         * pages remain.
         */
        @JSONField(name = "hasMore")
        public int mHasMore;
        @JSONField(name = "count")
        public int mCount;
    }

    public static class CircleFeatureCollection implements Serializable {
        public static final long serialVersionUID = 8599788576662297786L;

        public final static int TYPE_DOC = 1;
        //文档合辑
        public final static int TYPE_DOC_COLLECTION = 64;

        public final static int TYPE_VIDEO = 60;

        /**
         * Compared with the TYPE_ constants above; any other int the server sends is kept as-is.
         */
        @JSONField(name = "type")
        public int mType;
        @JSONField(name = "cover")
        public String mCover;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "price")
        public int mPrice;
        @JSONField(name = "count")
        public int mCount;
        @JSONField(name = "contentId")
        public String mContentId;
    }
}
