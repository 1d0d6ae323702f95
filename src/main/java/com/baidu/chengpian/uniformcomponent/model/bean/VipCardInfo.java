/*
 * Holds a VIP card response that fastjson parses into mData and mStatus. The other public fields
 * have no JSONField name and keep page state alongside the response: pages read, an intercept
 * count, a hide flag, copy-button text, bundle-sales and intercept data, renewal and card info,
 * and a renew type. DataEntity lists a document package, with each DocInfo describing one
 * document.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.model.DocInterceptEntity;

import java.io.Serializable;
import java.util.List;

public class VipCardInfo implements Serializable {

    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public int mHasReadPageCount;
    public int mInterceptNumForServer;
    /**
     * The explicit false matches the Java default, so a new instance starts with the view not
     * hidden until a caller sets it.
     */
    public boolean isHideLimitView = false;
    public String mCopyButtonText;
    /**
     * These reuse data objects from the bundle-sales, intercept and renewal models, so one
     * VipCardInfo can carry all of them together.
     */
    public BundleSalesDocEntity.DataBean mBundleSalesDocInfo;
    public DocInterceptEntity.DataBean mDocInterceptInfo;
    public RederRenewInfo.RenewInfo mRenewInfo;
    public RederRenewInfo.CardInfo mOtherCardInfo;
    public int mRenewType;

    public static class StatusEntity implements Serializable {

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

    }

    public static class DataEntity implements Serializable {

        @JSONField(name = "num")
        public int num;
        /**
         * The collect and view numbers are strings, while the doc count and rate below are ints;
         * the types follow the JSON and are not converted here.
         */
        @JSONField(name = "packageCollectNum")
        public String packageCollectNum;
        @JSONField(name = "packageViewNum")
        public String packageViewNum;
        @JSONField(name = "packageDocNum")
        public int packageDocNum;
        @JSONField(name = "packageRate")
        public int packageRate;
        @JSONField(name = "packageTitle")
        public String packageTitle;
        /**
         * A single string, unlike docInfoList, which is parsed into objects; nothing here splits
         * it into separate ids.
         */
        @JSONField(name = "docIdList")
        public String docIdList;
        @JSONField(name = "docList")
        public List<DocInfo> docInfoList;

        @JSONField(name = "showPackage")
        public boolean showPackage;

        // Not mapped from the JSON response
        public boolean isAddFolderToDataLib;
    }

    public static class DocInfo implements Serializable {
        /**
         * fastjson fills this array from a JSON array of strings; it is null when the key is
         * missing.
         */
        @JSONField(name = "docCovers")
        public String[] docCovers;

        @JSONField(name = "collectCount")
        public String collectCount;

        @JSONField(name = "viewCount")
        public String viewCount;

        @JSONField(name = "docType")
        public int docType;

        @JSONField(name = "docId")
        public String docId;

        @JSONField(name = "docTitle")
        public String docTitle;
    }
}
