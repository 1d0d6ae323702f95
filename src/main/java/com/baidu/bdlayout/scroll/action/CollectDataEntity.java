/*
 * Describes a JSON response for fastjson to bind: a data block with a list of document records and
 * a total, and a status block with a code and a message. Each field reads and writes the JSON key
 * given in its JSONField name, not its Java name. Every nested class is static and Serializable,
 * so a parsed response can go through Java serialization as one object graph.
 */
package com.baidu.bdlayout.scroll.action;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CollectDataEntity implements Serializable {
    /**
     * Stays null when the JSON has no data key, so code that reads mList must allow for that.
     */
    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {
        @JSONField(name = "list")
        public List<ListEntity> mList;
        /**
         * Read from its own key and not computed from mList, so nothing here keeps it equal to the
         * list size. A missing key leaves it 0.
         */
        @JSONField(name = "total")
        public int mTotal;

        public static class ListEntity implements Serializable {
            @JSONField(name = "cid1")
            public String mCid1;

            @JSONField(name = "cid2")
            public String mCid2;

            @JSONField(name = "cid3")
            public String mCid3;

            @JSONField(name = "title")
            public String mTitle;

            @JSONField(name = "summary")
            public String mSummary;

            @JSONField(name = "page")
            public String mPage;

            @JSONField(name = "doc_id")
            public String mDocId;

            @JSONField(name = "price")
            public String mPrice;

            @JSONField(name = "value_score")
            public String mValueScore;

            /**
             * Per-record status string, separate from the outer StatusEntity.
             */
            @JSONField(name = "status")
            public String mStatus;

            /**
             * Unlike the String fields value_score and value_count, this one is an int, so a
             * missing key leaves it 0.
             */
            @JSONField(name = "value_average")
            public int mValueAverage;

            @JSONField(name = "uip")
            public String mUip;

            @JSONField(name = "value_count")
            public String mValueCount;

            @JSONField(name = "store_id")
            public String mStoreId;

            @JSONField(name = "free_page")
            public int mFreePage;

            @JSONField(name = "update_time")
            public String mUpdateTime;

            @JSONField(name = "url_id")
            public String mUrlId;

            @JSONField(name = "size")
            public String mSize;

            @JSONField(name = "modify_lock")
            public String mModifyLock;

            @JSONField(name = "islock")
            public String mIslock;

            @JSONField(name = "ishide")
            public String mIshide;

            @JSONField(name = "type")
            public String mType;

            @JSONField(name = "tag_str")
            public String mTagStr;

            @JSONField(name = "main_status")
            public String mMainStatus;

            @JSONField(name = "sub_status")
            public String mSubStatus;

            @JSONField(name = "cover")
            public String mCover;

            @JSONField(name = "flag")
            public String mFlag;

            @JSONField(name = "uid")
            public String mUid;

            @JSONField(name = "uname")
            public String mUname;

            /**
             * From here the keys mix camelCase with the snake_case above. Each annotation must
             * match the JSON spelling exactly.
             */
            @JSONField(name = "thumbUrl")
            public String mThumbUrl;

            @JSONField(name = "viewCount")
            public int mViewCount;

            @JSONField(name = "docTicket")
            public int mDocTicket;

            @JSONField(name = "url")
            public String mUrl;

            @JSONField(name = "isSale")
            public int mIsSale;

            @JSONField(name = "downloadable")
            public int mDownloadable;

            @JSONField(name = "profit")
            public String mProfit;

            /**
             * The only field without the m prefix. It is null, not empty, when the key is absent.
             */
            @JSONField(name = "pptUrls")
            public List<String> pptUrls;

            @JSONField(name = "create_time")
            public String mCreateTime;
        }
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }
}
