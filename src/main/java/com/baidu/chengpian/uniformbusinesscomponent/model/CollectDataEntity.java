/*
 * Maps a JSON document-list response: a status with code and message, and data with a total and a
 * list of entries. Each entry carries ids, title, status strings, category ids, price, pages, URLs
 * and flags. fastjson binds most fields through their annotated keys. Entry defaults such as
 * mIsLocal and mIsNeedUploadToBos apply whenever the JSON omits those keys.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CollectDataEntity implements Serializable {

    /**
     * Fixed so Java-serialized instances stay readable; changing it makes previously serialized
     * objects fail to deserialize.
     */
    public static final long serialVersionUID = -798180818869747504L;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {

        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {

        /**
         * Taken from the server separately from mList and never checked against the list's size.
         */
        @JSONField(name = "total")
        public int mTotal;

        /**
         * Null when the key is absent, so callers must null-check before iterating.
         */
        @JSONField(name = "list")
        public List<ListEntity> mList;

        public static class ListEntity implements Serializable {

            @JSONField(name = "doc_id")
            public String mDocId;

            /**
             * Absent in the JSON leaves the int default 0.
             */
            @JSONField(name = "isSale")
            public int mIsSale;

            @JSONField(name = "myfolder")
            public String myFolder;

            @JSONField(name = "update_time")
            public String mUpdateTime;

            @JSONField(name = "doc_status")
            public String mDocStatus;

            @JSONField(name = "size")
            public String mSize;

            @JSONField(name = "url")
            public String mUrl;

            @JSONField(name = "status")
            public String mStatus;

            @JSONField(name = "url_id")
            public String mUrlId;

            @JSONField(name = "price")
            public String mPrice;

            @JSONField(name = "summary")
            public String mSummary;

            @JSONField(name = "create_time")
            public String mCreateTime;

            @JSONField(name = "cid1")
            public String mCid1;

            @JSONField(name = "cid2")
            public String mCid2;

            @JSONField(name = "cid3")
            public String mCid3;

            @JSONField(name = "type")
            public String mType;

            @JSONField(name = "sourceStr")
            public String mSourceStr;

            @JSONField(name = "page")
            public String mPage;

            @JSONField(name = "profit")
            public String mProfit;

            @JSONField(name = "store_id")
            public String mStoreId;

            @JSONField(name = "modify_lock")
            public String mModifyLock;

            @JSONField(name = "uname")
            public String mUname;

            @JSONField(name = "tag_str")
            public String mTagStr;

            @JSONField(name = "sub_status")
            public String mSubStatus;

            @JSONField(name = "flag")
            public String mFlag;

            @JSONField(name = "ishide")
            public String mIshide;

            @JSONField(name = "statusStr")
            public String mStatusStr;

            @JSONField(name = "uid")
            public String mUid;

            @JSONField(name = "title")
            public String mTitle;

            @JSONField(name = "uip")
            public String mUip;

            @JSONField(name = "main_status")
            public String mMainStatus;

            @JSONField(name = "islock")
            public String mIslock;

            @JSONField(name = "cover")
            public String mCover;

            /**
             * Like the other int fields here, this reads 0 when the key is missing.
             */
            @JSONField(name = "chatFileTotalDisable")
            public int mChatFileTotalDisable;

            @JSONField(name = "thumbUrl")
            public String mThumbUrl;

            @JSONField(name = "free_page")
            public int mFreePage;

            @JSONField(name = "docTicket")
            public int mDocTicket;

            @JSONField(name = "tags")
            public List<String> mTags;
            @JSONField(name = "pptUrls")
            public List<String> pptUrls;

            @JSONField(name = "content_type")
            public String contentType;

            @JSONField(name = "jump_url")
            public String jumpUrl;
            /**
             * Starts false, and stays false when the JSON has no is_local key.
             */
            @JSONField(name = "is_local")
            public boolean mIsLocal = false;
            /**
             * Boxed, so it can hold null as well as true or false; it starts true when the key is
             * missing, and unboxing it needs a null guard.
             */
            @JSONField(name = "isNeedUploadToBos")
            public Boolean mIsNeedUploadToBos = true;
            /**
             * No annotation, so fastjson maps it under its own field name, or code sets it after
             * parsing.
             */
            public String mPackId;
            @JSONField(name = "aiResearchReport")
            public boolean aiResearchReport;

            @JSONField(name = "isNotView")
            public int isNotView;
            // 添加马克标记

            @JSONField(name = "marked")
            public boolean mIsMarked = false;

            @JSONField(name = "srcType")
            public int mSrcType;

            @JSONField(name = "local_file_path")
            public String mLocalFilePath;

            //value_score 质量分数
            //value_count 质量分数榜人数
            //value_average 全库同分类下平均分

            @JSONField(name = "value_count")
            public String mValueCount;

            /**
             * Score and count are strings while the average is an int, so comparing them needs
             * parsing first.
             */
            @JSONField(name = "value_score")
            public String mValueScore;

            @JSONField(name = "value_average")
            public int mValueAverage;

            @JSONField(name = "delDocId")
            public String mDelDocId;
            /**
             * Boxed so an absent value stays null instead of becoming 0.
             */
            @JSONField(name = "chooseable")
            public Integer mChooseAble;
            // 标识是否本地收藏数据
            public boolean mIsLocalCollectionData = false;

            /**
             * An int flag that reads 0 when the key is absent.
             */
            @JSONField(name = "downloadable")
            public int mDownloadable;
        }
    }
}
