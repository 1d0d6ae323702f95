/*
 * Maps a document search response parsed by fastjson into a status with code and message and a
 * data part holding doc_list entries. Each entry is a KnowledgeBaseBean, so it can sit alongside
 * other knowledge items. It carries document metadata mostly as strings, with a few values such as
 * free_page, vip_free, downloadable and price as ints, plus tag_kp tags that pair a name with an
 * entity uuid. Entries compare equal and hash by doc_id alone, so hash-based collections treat two
 * entries with the same id as one document.
 */
package com.baidu.chengpian.newscanmodule.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KnowledgeDocBean {

    @JSONField(name = "data")
    public DataBean mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public static class DataBean {
        @JSONField(name = "doc_list")
        public List<DocListBean> mDocList;

        public static class DocListBean extends KnowledgeBaseBean {
            @JSONField(name = "page")
            public String mPage;
            /**
             * The element type is left open, so callers must check each element's type before
             * using it.
             */
            @JSONField(name = "page_urls")
            public List<?> mPageUrls;
            @JSONField(name = "summary")
            public String mSummary;
            @JSONField(name = "img_url")
            public String mImgUrl;
            /**
             * score, size, download_count and view_count all arrive as strings, so any numeric use
             * needs parsing by the caller.
             */
            @JSONField(name = "score")
            public String mScore;
            @JSONField(name = "title")
            public String mTitle;
            @JSONField(name = "cid1")
            public String mCid1;
            @JSONField(name = "cid2")
            public String mCid2;
            @JSONField(name = "cid3")
            public String mCid3;
            @JSONField(name = "type")
            public String mType;
            @JSONField(name = "doc_id")
            public String mDocId;
            @JSONField(name = "content_summary")
            public String mContentSummary;
            @JSONField(name = "download_count")
            public String mDownloadCount;
            @JSONField(name = "free_page")
            public int mFreePage;
            @JSONField(name = "flag")
            public String mFlag;
            @JSONField(name = "size")
            public String mSize;
            @JSONField(name = "ishide")
            public String mIshide;
            @JSONField(name = "create_time")
            public String mCreateTime;
            @JSONField(name = "mydoc")
            public int mMydoc;
            @JSONField(name = "vip_free")
            public int mVipFree;
            @JSONField(name = "store_id")
            public String mStoreId;
            @JSONField(name = "isSale")
            public int mIsSale;
            @JSONField(name = "downloadable")
            public int mDownloadable;
            @JSONField(name = "docTicket")
            public int mDocTicket;
            @JSONField(name = "modify_lock")
            public String mModifyLock;
            @JSONField(name = "uname")
            public String mUname;
            @JSONField(name = "islock")
            public String mIslock;
            @JSONField(name = "uip")
            public String mUip;
            @JSONField(name = "uid")
            public String mUid;
            @JSONField(name = "main_status")
            public String mMainStatus;
            @JSONField(name = "sub_status")
            public String mSubStatus;
            @JSONField(name = "view_count")
            public String mViewCount;
            @JSONField(name = "price")
            public int mPrice;
            @JSONField(name = "profit")
            public String mProfit;
            @JSONField(name = "tag_str")
            public String mTagStr;
            @JSONField(name = "tag_kp")
            public List<TagKpBean> mTagKp;

            /**
             * Pairs a tag name with an ent_uuid, the same key that EntBinList entries use.
             */
            public static class TagKpBean {

                @JSONField(name = "name")
                public String mName;
                @JSONField(name = "ent_uuid")
                public String mEntUuid;
            }


            /**
             * Equal only when this entry has a non-null doc_id and the other object is a
             * DocListBean with an equal doc_id; every other field is ignored. An entry whose
             * doc_id is null is not even equal to itself, so List.indexOf and List.remove cannot
             * find it.
             */
            @Override
            public boolean equals(Object obj) {
                if (mDocId != null && obj != null) {
                    if (obj instanceof DocListBean) {
                        return mDocId.equals(((DocListBean) obj).mDocId);
                    }
                }
                return false;
            }

            /**
             * Hashes doc_id only, which keeps it consistent with equals; a null doc_id hashes to
             * 0.
             */
            @Override
            public int hashCode() {
                return mDocId == null ? 0 : mDocId.hashCode();
            }
        }
    }

    public static class StatusBean {

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
