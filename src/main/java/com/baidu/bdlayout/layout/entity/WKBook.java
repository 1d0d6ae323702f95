/*
 * Holds the metadata for one document opened in the reader. This includes its id, a URI built from
 * the shared prefix plus the doc id, per-page content file names, and display and retention flags.
 * Both constructors set the same defaults. Only the page-count constructor allocates mFiles, which
 * initFiles fills. setFilePreUri has to be called before initFiles to affect the generated names.
 */
package com.baidu.bdlayout.layout.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class WKBook implements Serializable {

    /**
     * Static and shared by every instance. It is read only when a constructor builds mUri, so
     * changing it later leaves existing books unchanged.
     */
    public static String mPreUri = ReaderConsts.mPreUri;
    public String mUri;
    public String mDocID;
    public String[] mFiles;
    public int mPageNums;
    public int mBdefXreaderPageCount;
    public String mBookPayTime;
    public int[] mJsonIndexs;
    public int canReadWhole;
    public boolean mProbation;//是不是试读本
    public int mEndParaIndex;
    public int mEndFileIndex;
    public String mUserName;
    public String mFilePreUri;
    public String mFileExt;
    public String mTitle;
    public String mSubTitle;
    public String mLocalPath;
    //json文件数量
    public int mAllFileCount;
    //原始文档类型,如docx,doc
    public String mOriginDocType;
    public String mExtra;
    public String mH5Source;
    //判断高清还是高清复制
    public String mHighQuality;
    //记录进入阅读态的入口
    public int mFromType;
    public int mPrivacyProtection;
    //顶部栏颜色
    public String mTopBarColor;
    //导入类型
    public int mImportType;
    //接口返回数据能显示的总页数
    public int mRealPageNums;

    public String mBookId;
    //这本书的来源
    public int mBookFromType;

    //留存按钮描述
    public String retentionBtnStr;
    public boolean isFromRetention;//是否已经触发 显示留存按钮流程
    public boolean isCanShowInterceptRetentionDialog;//是否能拦截留存
    public boolean mHadShowTFRetentionDialog;//是否已经弹出过拦截窗

    public WKBook(int pageNums, String docID) {
        mBookPayTime = "";
        mUserName = "";
        mFilePreUri = "";
        mFileExt = ".json";
        mTitle = "";
        mSubTitle = "";
        mLocalPath = "";

        mExtra = "";
        mAllFileCount = 0;

        mOriginDocType = "json";
        mFromType = 0;
        mPrivacyProtection = 0;
        mBookFromType = 0;
        isFromRetention = false;
        isCanShowInterceptRetentionDialog = false;
        mHadShowTFRetentionDialog = false;

        mDocID = docID;
        mPageNums = pageNums;
        // Computed once here, so later changes to mDocID or mPreUri do not update mUri.
        mUri = mPreUri + mDocID;
        // Starts as all nulls, one slot per page. A negative pageNums makes this allocation throw.
        mFiles = new String[mPageNums];
        mProbation = false;
        mBookId = docID;
    }

    /**
     * Rewrites every slot from the current prefix and extension. Names are 1-based while the array
     * is 0-based. For example, 3 pages with an empty prefix give "1.json", "2.json", "3.json", and
     * prefix "p" gives "p/1.json" and so on.
     */
    public void initFiles() {
        for (int i = 0; i < mFiles.length; i++) {
            if (mFilePreUri.isEmpty()) {
                mFiles[i] = (i + 1) + mFileExt;
            } else {
                mFiles[i] = mFilePreUri + "/" + (i + 1) + mFileExt; // 从1开始的页码
            }
        }
    }

    public boolean isPPT() {
        if (!TextUtils.isEmpty(mOriginDocType)) {
            // Dots are removed, so ".pptx" matches. The comparison is case-sensitive, so "PPT"
            // does not, and the default "json" returns false.
            String type = mOriginDocType.replace(".", "");
            if ("ppt".equals(type) || "pptx".equals(type)
                    || "pot".equals(type)
                    || "pps".equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves mFiles null and mPageNums 0, so initFiles cannot be used on a book built this way.
     */
    public WKBook(String docID) {
        mBookPayTime = "";
        mUserName = "";
        mFilePreUri = "";
        mFileExt = ".json";
        mTitle = "";
        mSubTitle = "";
        mLocalPath = "";

        mExtra = "";
        mAllFileCount = 0;

        mOriginDocType = "json";
        mFromType = 0;
        mPrivacyProtection = 0;
        mBookFromType = 0;
        isFromRetention = false;
        isCanShowInterceptRetentionDialog = false;
        mHadShowTFRetentionDialog = false;

        mDocID = docID;
        mUri = mPreUri + mDocID;
        mProbation = false;
        mBookId = docID;
    }

    public String getmBookId() {
        return mBookId;

    }

    /**
     * Only file names built by a later initFiles call see this value.
     */
    public void setFilePreUri(String filePreUri) {
        mFilePreUri = filePreUri;
    }

    public void setPrivacyProtection(int privacyProtection) {
        mPrivacyProtection = privacyProtection;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
