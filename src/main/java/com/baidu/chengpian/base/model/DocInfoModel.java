/*
 * Binds a document-info JSON response, a "data" object plus a "status" code and message, into
 * nested public fields through fastjson key mappings. Nothing here validates values; a key absent
 * from the JSON leaves its field at the Java default (null, false or 0). Every class is
 * Serializable, so a parsed result can be passed on through Java serialization as a whole.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DocInfoModel implements Serializable {
    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {
        @JSONField(name = "cover_url")
        public String mCoverUrl;
        @JSONField(name = "doc_id")
        public String mDocId;
        /**
         * Page count, size, price and view/download counts are typed as String, so callers must
         * parse them before doing arithmetic.
         */
        @JSONField(name = "page")
        public String mPage;
        @JSONField(name = "size")
        public String mSize;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "version")
        public String mVersion;
        /**
         * Nested object whose only mapped flag is "exist"; it is filled separately from the
         * integer "is_bdjson" key below.
         */
        @JSONField(name = "bdjson")
        public DocInfoModel.DataEntity.BdjsonEntity mBdjson;
        /**
         * "hasPaid" and "have_paid" are distinct JSON keys bound to distinct fields, so each is
         * set only when its own key appears, and the other stays false.
         */
        @JSONField(name = "hasPaid")
        public boolean mHasPaid; /*doc did paid*/

        public static class BdjsonEntity implements Serializable {
            @JSONField(name = "exist")
            public boolean mExist;
        }

        @JSONField(name = "docTicket")
        public int mDocTicket;
        @JSONField(name = "price")
        public String mPrice; /*doc price*/
        @JSONField(name = "download_count")
        public String mDownloadCount;
        @JSONField(name = "view_count")
        public String mViewCount;
        @JSONField(name = "have_paid")
        public boolean mHavePaid;
        @JSONField(name = "summary")
        public String mSummary;  /*文档介绍*/
        @JSONField(name = "confirm_price")
        public String confirmPrice;
        @JSONField(name = "cid1")
        public String cid1;
        @JSONField(name = "cid2")
        public String cid2;
        @JSONField(name = "cid3")
        public String cid3;
        @JSONField(name = "confirm_price_word")
        public String confirmPriceWord;
        /**
         * "isSale" and "is_sale" likewise fill two independent ints; a response carrying only one
         * leaves the other at 0.
         */
        @JSONField(name = "isSale")
        public int mIsSale;
        @JSONField(name = "is_sale")
        public int mIsSales;
        @JSONField(name = "down_rn")
        public int mDownRn;
        @JSONField(name = "down_site")
        public String mDownSite;
        @JSONField(name = "mydoc")
        public int mMydoc;
        @JSONField(name = "freePage")
        public int mFreePage;
        @JSONField(name = "ext_name")
        public String mExtName;
        @JSONField(name = "file_type")
        public int mFileType;
        @JSONField(name = "is_bdjson")
        public int mIsBdjson;
        @JSONField(name = "downloadable")
        public int mDownloadable;
        @JSONField(name = "goods_type")
        public int mGoodsType;
        @JSONField(name = "prodoc_down_status")
        public int mProDocDownStatus;
        /**
         * Fields without the m prefix bind the same way; the prefix carries no meaning for the
         * mapping.
         */
        @JSONField(name = "priority_type")
        public int priorityType;
        @JSONField(name = "hasRtcs")
        public int hasRtcs;
        @JSONField(name = "rtcs_flag")
        public String rtcsFlag;
        @JSONField(name = "is_professional")
        public int mIsProfessional;
        @JSONField(name = "rtcs_page_count")
        public int rtcsPageCount;
        @JSONField(name = "has_xreader")
        public int hasXreader;
    }

    /**
     * Response status pair; the code and message are taken as sent, with no success value defined
     * here.
     */
    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
