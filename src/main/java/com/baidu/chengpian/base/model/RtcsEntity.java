/*
 * Binds one JSON record of flags, timings, a page count, a status object and a list of strings
 * stored under the key "document.xml".
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Rtcs的json数据结构
 */
public class RtcsEntity implements Serializable {
    @JSONField(name = "zip")
    public boolean mZip;
    @JSONField(name = "strategy")
    public String mStrategy;
    /**
     * Typed as Object, so fastjson keeps whatever JSON value arrives here, whether object, string,
     * number or boolean, and callers must check its type before use; the same holds for
     * mTableConv.
     */
    @JSONField(name = "imageType")
    public Object mImageType;
    @JSONField(name = "md5sum")
    public String mMd5sum;
    @JSONField(name = "splitOneLineOption")
    public boolean mSplitOneLineOption;
    @JSONField(name = "order")
    public boolean mOrder;
    @JSONField(name = "optype")
    public String mOptype;
    @JSONField(name = "status")
    public RtcsEntity.StatusBean mStatus;
    @JSONField(name = "picConv")
    public boolean mPicConv;
    /**
     * Timing values are doubles, so fractional numbers survive parsing.
     */
    @JSONField(name = "during")
    public double mDuring;
    @JSONField(name = "tableConv")
    public Object mTableConv;
    /**
     * The JSON key contains a dot and is matched literally as one key, not as a nested path.
     */
    @JSONField(name = "document.xml")
    public List<String> document;
    @JSONField(name = "pageCount")
    public int mPageCount;
    @JSONField(name = "uploadtime")
    public double mUploadtime;

    public static class StatusBean implements Serializable {
        @JSONField(name = "success")
        public boolean mSuccess;
    }
}
