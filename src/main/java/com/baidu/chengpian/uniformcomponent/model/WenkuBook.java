package com.baidu.chengpian.uniformcomponent.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A document of the library as the app holds it: the server's description (ids, title, prices, pay
 * type), where it lives on the device, and the state of its import, upload and reading. It travels
 * between screens both as a Parcelable and as a Serializable.
 */
public class WenkuBook implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<WenkuBook> CREATOR = new WenkuBookCreator();

    /** Where an imported document stands in its upload to the user's library. */
    public enum WenkuBookUploadType {
        UPLOADING,
        UPLOAD_DONE,
        UPLOAD_FAILED
    }

    public String mWkId;
    public String mTitle;
    public String mExtName;
    public String mPath;
    public String mUrl;
    public String mUrlId;
    public String mUid;
    public String mFolderId;
    public String mCopyDocId;
    public String mCoverUrl;
    public String mIconPath;
    public String mEncoding;
    public String mProgress;
    public String mMessageId;
    public String mFromViewPosition;
    public String mDocPayType;
    public String mPriorityType;
    public String mOriginPrice;
    public String mConfirmPrice;
    public String mConfirmPriceWord;
    public String mDiscountType;
    public String mDiscountPrice;
    public String mDiscountValue;
    public String mMinDiscountPrice;
    public String mMinDiscountPriceWord;
    public String mSmartPrice;
    public String mVipDiscountText;
    public String mVipFree;
    public String mSku;
    public String mFixDoc;
    public String mHighQuality;
    public String mTopBarColor;
    public String mRecommendRate;
    public String mReadOnlyToast;
    public String mDialogBg;
    public String mQrcode;
    public String mSavePicPath;
    public String loaclFilePath;
    public String localSharePicUrl;
    public String downloadLink;
    public String downLoadDoc;
    public String downLoadVipDocPayMerge;
    public String convertTo;
    public String docType;
    public String producerName;
    public String publishTime;
    public String spcType;
    public String reOpenBookAfterJump;
    public String shareUrl;
    public String shareDes;
    public String mPosition;
    public String mBeanCount;
    public String shareSmallPicUrl;
    public int mType;
    public int mImportType;
    public int mFromType;
    public int mSrcType;
    public int mPriStatus;
    public int mSubstatus;
    public int mPageNum;
    public int mRealPageNum;
    public int mBdefXreaderPageCount;
    public int mRtcsPageCount;
    public int mFreePage;
    public int mSize;
    public int mViewCount;
    public int mCollectCount;
    public int mDownloadCount;
    public int mDownloaded;
    public int mDownloadStatusCopy;
    public int mFreeDoc;
    public int mGoodsType;
    public int mFlowType;
    public int mCacheSource;
    public int mDocFlag;
    public int mDocCatalog;
    public int mDownloadable;
    public int mDumpPan;
    public int globalSvip;
    public int isPrivateInfo;
    public int isVipPayDoc;
    public int valueType;
    public int shareSource;
    public long mAddMyWenkuTime;
    public long mId;
    public long mReadingTime;
    public long mCreateTimeExpand;
    public long mOptTime;
    public long mUpdateTime;
    public boolean mbXReader;
    public boolean mMyDoc;
    /** A PDF shown as a sales preview: only its free pages can be read. */
    public boolean isPreviewSalePDF;
    public boolean mHasPaid;
    public boolean mOnlyFlow;
    public boolean mIsAutoJumpToEdit;
    public boolean mVipAndPayDocMerge;
    public boolean mDocConverVisibility;
    public boolean mDocDownloadVisibility;
    public boolean isLocal;
    public boolean isLocalFile;
    public boolean isOwner;
    public boolean isRead;
    public boolean isDiversion;
    public boolean isFromRetention;
    public boolean isSupportConvPpt;
    public float mScore;
    public float mNewScore;
    public List<String> pptUrls;
    public transient Bitmap mShareMiniProgramCoverBitmap;
    public Bar mBar;
    public CircleInfo mCircleInfo;
    public DiscountAct mDiscountAct;
    public ExtInfo mExtInfo;
    public OrgInfo mOrgInfo;
    public SaleDocNewUser mSaleDocNewUser;
    public ShareInvitationInfo mShareInvitationInfo;
    public ShareMiniProgramInfo mShareMiniProgramInfo;
    public TitleDocInfo mTitleDocInfo;

    public WenkuBook() {
        this.pptUrls = new ArrayList<String>();
    }

    /** A document held only as a file: title and extension come from the file name. */
    public WenkuBook(String path) {
        this();
        this.mPath = path;
        if (!TextUtils.isEmpty(path)) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            this.mTitle = dot > 0 ? name.substring(0, dot) : name;
            this.mExtName = dot > 0 ? name.substring(dot + 1) : "";
        }
    }

    public WenkuBook(String wkId, String title, String path) {
        this();
        this.mWkId = wkId;
        this.mTitle = title;
        this.mPath = path;
    }

    public WenkuBook(Parcel in) {
        mWkId = in.readString();
        mTitle = in.readString();
        mExtName = in.readString();
        mPath = in.readString();
        mUrl = in.readString();
        mUrlId = in.readString();
        mUid = in.readString();
        mFolderId = in.readString();
        mCopyDocId = in.readString();
        mCoverUrl = in.readString();
        mIconPath = in.readString();
        mEncoding = in.readString();
        mProgress = in.readString();
        mMessageId = in.readString();
        mFromViewPosition = in.readString();
        mDocPayType = in.readString();
        mPriorityType = in.readString();
        mOriginPrice = in.readString();
        mConfirmPrice = in.readString();
        mConfirmPriceWord = in.readString();
        mDiscountType = in.readString();
        mDiscountPrice = in.readString();
        mDiscountValue = in.readString();
        mMinDiscountPrice = in.readString();
        mMinDiscountPriceWord = in.readString();
        mSmartPrice = in.readString();
        mVipDiscountText = in.readString();
        mVipFree = in.readString();
        mSku = in.readString();
        mFixDoc = in.readString();
        mHighQuality = in.readString();
        mTopBarColor = in.readString();
        mRecommendRate = in.readString();
        mReadOnlyToast = in.readString();
        mDialogBg = in.readString();
        mQrcode = in.readString();
        mSavePicPath = in.readString();
        loaclFilePath = in.readString();
        localSharePicUrl = in.readString();
        downloadLink = in.readString();
        downLoadDoc = in.readString();
        downLoadVipDocPayMerge = in.readString();
        convertTo = in.readString();
        docType = in.readString();
        producerName = in.readString();
        publishTime = in.readString();
        spcType = in.readString();
        reOpenBookAfterJump = in.readString();
        shareUrl = in.readString();
        shareDes = in.readString();
        mPosition = in.readString();
        mBeanCount = in.readString();
        shareSmallPicUrl = in.readString();
        mType = in.readInt();
        mImportType = in.readInt();
        mFromType = in.readInt();
        mSrcType = in.readInt();
        mPriStatus = in.readInt();
        mSubstatus = in.readInt();
        mPageNum = in.readInt();
        mRealPageNum = in.readInt();
        mBdefXreaderPageCount = in.readInt();
        mRtcsPageCount = in.readInt();
        mFreePage = in.readInt();
        mSize = in.readInt();
        mViewCount = in.readInt();
        mCollectCount = in.readInt();
        mDownloadCount = in.readInt();
        mDownloaded = in.readInt();
        mDownloadStatusCopy = in.readInt();
        mFreeDoc = in.readInt();
        mGoodsType = in.readInt();
        mFlowType = in.readInt();
        mCacheSource = in.readInt();
        mDocFlag = in.readInt();
        mDocCatalog = in.readInt();
        mDownloadable = in.readInt();
        mDumpPan = in.readInt();
        globalSvip = in.readInt();
        isPrivateInfo = in.readInt();
        isVipPayDoc = in.readInt();
        valueType = in.readInt();
        shareSource = in.readInt();
        mAddMyWenkuTime = in.readLong();
        mId = in.readLong();
        mReadingTime = in.readLong();
        mCreateTimeExpand = in.readLong();
        mOptTime = in.readLong();
        mUpdateTime = in.readLong();
        mbXReader = in.readInt() != 0;
        mMyDoc = in.readInt() != 0;
        mHasPaid = in.readInt() != 0;
        mOnlyFlow = in.readInt() != 0;
        mIsAutoJumpToEdit = in.readInt() != 0;
        mVipAndPayDocMerge = in.readInt() != 0;
        mDocConverVisibility = in.readInt() != 0;
        mDocDownloadVisibility = in.readInt() != 0;
        isLocal = in.readInt() != 0;
        isLocalFile = in.readInt() != 0;
        isOwner = in.readInt() != 0;
        isRead = in.readInt() != 0;
        isDiversion = in.readInt() != 0;
        isFromRetention = in.readInt() != 0;
        isSupportConvPpt = in.readInt() != 0;
        mScore = in.readFloat();
        mNewScore = in.readFloat();
        pptUrls = in.createStringArrayList();
        if (pptUrls == null) {
            pptUrls = new ArrayList<String>();
        }
        mBar = in.readParcelable(Bar.class.getClassLoader());
        mCircleInfo = in.readParcelable(CircleInfo.class.getClassLoader());
        mDiscountAct = in.readParcelable(DiscountAct.class.getClassLoader());
        mExtInfo = in.readParcelable(ExtInfo.class.getClassLoader());
        mOrgInfo = in.readParcelable(OrgInfo.class.getClassLoader());
        mSaleDocNewUser = in.readParcelable(SaleDocNewUser.class.getClassLoader());
        mShareInvitationInfo = in.readParcelable(ShareInvitationInfo.class.getClassLoader());
        mShareMiniProgramInfo = in.readParcelable(ShareMiniProgramInfo.class.getClassLoader());
        mTitleDocInfo = in.readParcelable(TitleDocInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mWkId);
        dest.writeString(mTitle);
        dest.writeString(mExtName);
        dest.writeString(mPath);
        dest.writeString(mUrl);
        dest.writeString(mUrlId);
        dest.writeString(mUid);
        dest.writeString(mFolderId);
        dest.writeString(mCopyDocId);
        dest.writeString(mCoverUrl);
        dest.writeString(mIconPath);
        dest.writeString(mEncoding);
        dest.writeString(mProgress);
        dest.writeString(mMessageId);
        dest.writeString(mFromViewPosition);
        dest.writeString(mDocPayType);
        dest.writeString(mPriorityType);
        dest.writeString(mOriginPrice);
        dest.writeString(mConfirmPrice);
        dest.writeString(mConfirmPriceWord);
        dest.writeString(mDiscountType);
        dest.writeString(mDiscountPrice);
        dest.writeString(mDiscountValue);
        dest.writeString(mMinDiscountPrice);
        dest.writeString(mMinDiscountPriceWord);
        dest.writeString(mSmartPrice);
        dest.writeString(mVipDiscountText);
        dest.writeString(mVipFree);
        dest.writeString(mSku);
        dest.writeString(mFixDoc);
        dest.writeString(mHighQuality);
        dest.writeString(mTopBarColor);
        dest.writeString(mRecommendRate);
        dest.writeString(mReadOnlyToast);
        dest.writeString(mDialogBg);
        dest.writeString(mQrcode);
        dest.writeString(mSavePicPath);
        dest.writeString(loaclFilePath);
        dest.writeString(localSharePicUrl);
        dest.writeString(downloadLink);
        dest.writeString(downLoadDoc);
        dest.writeString(downLoadVipDocPayMerge);
        dest.writeString(convertTo);
        dest.writeString(docType);
        dest.writeString(producerName);
        dest.writeString(publishTime);
        dest.writeString(spcType);
        dest.writeString(reOpenBookAfterJump);
        dest.writeString(shareUrl);
        dest.writeString(shareDes);
        dest.writeString(mPosition);
        dest.writeString(mBeanCount);
        dest.writeString(shareSmallPicUrl);
        dest.writeInt(mType);
        dest.writeInt(mImportType);
        dest.writeInt(mFromType);
        dest.writeInt(mSrcType);
        dest.writeInt(mPriStatus);
        dest.writeInt(mSubstatus);
        dest.writeInt(mPageNum);
        dest.writeInt(mRealPageNum);
        dest.writeInt(mBdefXreaderPageCount);
        dest.writeInt(mRtcsPageCount);
        dest.writeInt(mFreePage);
        dest.writeInt(mSize);
        dest.writeInt(mViewCount);
        dest.writeInt(mCollectCount);
        dest.writeInt(mDownloadCount);
        dest.writeInt(mDownloaded);
        dest.writeInt(mDownloadStatusCopy);
        dest.writeInt(mFreeDoc);
        dest.writeInt(mGoodsType);
        dest.writeInt(mFlowType);
        dest.writeInt(mCacheSource);
        dest.writeInt(mDocFlag);
        dest.writeInt(mDocCatalog);
        dest.writeInt(mDownloadable);
        dest.writeInt(mDumpPan);
        dest.writeInt(globalSvip);
        dest.writeInt(isPrivateInfo);
        dest.writeInt(isVipPayDoc);
        dest.writeInt(valueType);
        dest.writeInt(shareSource);
        dest.writeLong(mAddMyWenkuTime);
        dest.writeLong(mId);
        dest.writeLong(mReadingTime);
        dest.writeLong(mCreateTimeExpand);
        dest.writeLong(mOptTime);
        dest.writeLong(mUpdateTime);
        dest.writeInt(mbXReader ? 1 : 0);
        dest.writeInt(mMyDoc ? 1 : 0);
        dest.writeInt(mHasPaid ? 1 : 0);
        dest.writeInt(mOnlyFlow ? 1 : 0);
        dest.writeInt(mIsAutoJumpToEdit ? 1 : 0);
        dest.writeInt(mVipAndPayDocMerge ? 1 : 0);
        dest.writeInt(mDocConverVisibility ? 1 : 0);
        dest.writeInt(mDocDownloadVisibility ? 1 : 0);
        dest.writeInt(isLocal ? 1 : 0);
        dest.writeInt(isLocalFile ? 1 : 0);
        dest.writeInt(isOwner ? 1 : 0);
        dest.writeInt(isRead ? 1 : 0);
        dest.writeInt(isDiversion ? 1 : 0);
        dest.writeInt(isFromRetention ? 1 : 0);
        dest.writeInt(isSupportConvPpt ? 1 : 0);
        dest.writeFloat(mScore);
        dest.writeFloat(mNewScore);
        dest.writeStringList(pptUrls);
        dest.writeParcelable(mBar, flags);
        dest.writeParcelable(mCircleInfo, flags);
        dest.writeParcelable(mDiscountAct, flags);
        dest.writeParcelable(mExtInfo, flags);
        dest.writeParcelable(mOrgInfo, flags);
        dest.writeParcelable(mSaleDocNewUser, flags);
        dest.writeParcelable(mShareInvitationInfo, flags);
        dest.writeParcelable(mShareMiniProgramInfo, flags);
        dest.writeParcelable(mTitleDocInfo, flags);
    }

    /** The extension in lower case, without a leading dot; "" when unknown. */
    public String getExtension() {
        if (TextUtils.isEmpty(mExtName)) {
            return "";
        }
        String ext = mExtName.startsWith(".") ? mExtName.substring(1) : mExtName;
        return ext.toLowerCase(Locale.ROOT);
    }

    private boolean hasExtension(String... names) {
        String ext = getExtension();
        for (String name : names) {
            if (name.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPPT() {
        return hasExtension("ppt", "pptx", "pps", "ppsx");
    }

    public boolean isPdf() {
        return hasExtension("pdf");
    }

    public boolean isDoc() {
        return hasExtension("doc", "docx", "wps");
    }

    public boolean isXls() {
        return hasExtension("xls", "xlsx", "et");
    }

    public boolean isTxt() {
        return hasExtension("txt");
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public int getPageNum() {
        return mPageNum;
    }

    /** Pages that can be read before paying. */
    public int getTrialPageCount() {
        return mFreePage;
    }

    public boolean isPageEqual() {
        return mRealPageNum == mPageNum;
    }

    /** The stream position the document was opened from, for statistics. */
    public String getDocIndexDesc() {
        return mFromViewPosition == null ? "" : mFromViewPosition;
    }

    /** Imported from a link rather than from a file. */
    public boolean isLinkBook() {
        return !TextUtils.isEmpty(mUrl);
    }

    /** The book's file on the device, or null when it has no path. */
    public File getFile() {
        return TextUtils.isEmpty(mPath) ? null : new File(mPath);
    }

    /** Only on the server: no copy on the device. */
    public boolean isPureOnlineBook() {
        return !isLocal && TextUtils.isEmpty(mPath) && TextUtils.isEmpty(loaclFilePath);
    }

    public WenkuBookUploadType getBookUploadType() {
        if (mPriStatus == 1) {
            return WenkuBookUploadType.UPLOADING;
        }
        if (mPriStatus == 2) {
            return WenkuBookUploadType.UPLOAD_FAILED;
        }
        return WenkuBookUploadType.UPLOAD_DONE;
    }

    public boolean isReadOnly() {
        return !TextUtils.isEmpty(mReadOnlyToast);
    }

    public boolean isPrivateDoc() {
        return isPrivateInfo == 1;
    }

    public boolean isFreeDoc() {
        return mFreeDoc == 1 || "0".equals(mDocPayType);
    }

    /** Sold for money, one document at a time. */
    public boolean isRMBDoc() {
        return mGoodsType == 2;
    }

    /** Has a price of its own. */
    public boolean isSaleDoc() {
        return isRMBDoc() || !TextUtils.isEmpty(mConfirmPrice) && !"0".equals(mConfirmPrice);
    }

    public boolean isProDoc() {
        return mDocFlag == 1;
    }

    /** A professional document opened with a download ticket, which this book does not record. */
    public boolean isProDocUsedTicket() {
        return false;
    }

    public boolean isVipPayDocPattern() {
        return isVipPayDoc == 1 || mVipAndPayDocMerge;
    }

    public boolean isOneSaleDocUser() {
        return mSaleDocNewUser != null;
    }

    public boolean isOrgVip() {
        return mOrgInfo != null && !TextUtils.isEmpty(mOrgInfo.mOrgName);
    }

    public boolean isBestDiscount() {
        return "1".equals(mDiscountType);
    }

    public String getBestDiscountyh() {
        return mDiscountPrice;
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class Bar implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<Bar> CREATOR = new BarCreator();


        public Bar() {
        }

        public Bar(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class CircleInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<CircleInfo> CREATOR = new CircleInfoCreator();


        public CircleInfo() {
        }

        public CircleInfo(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class OrgInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<OrgInfo> CREATOR = new OrgInfoCreator();
        public String mOrgName;

        public OrgInfo() {
        }

        public OrgInfo(Parcel in) {
            mOrgName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mOrgName);
        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class DiscountAct implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<DiscountAct> CREATOR = new DiscountActCreator();
        public String mDiscountNum;
        public String mDiscountPrice;

        public DiscountAct() {
        }

        public DiscountAct(Parcel in) {
            mDiscountNum = in.readString();
            mDiscountPrice = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mDiscountNum);
            dest.writeString(mDiscountPrice);
        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class ExtInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<ExtInfo> CREATOR = new ExtInfoCreator();
        public String disableDownload;
        public String scienceRepeat;
        public String scienceOrg;

        public ExtInfo() {
        }

        public ExtInfo(Parcel in) {
            disableDownload = in.readString();
            scienceRepeat = in.readString();
            scienceOrg = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(disableDownload);
            dest.writeString(scienceRepeat);
            dest.writeString(scienceOrg);
        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class SaleDocNewUser implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<SaleDocNewUser> CREATOR = new SaleDocNewUserCreator();
        public String confirmPrice;
        public int discountValue;
        public String reductionPrice;

        public SaleDocNewUser() {
        }

        public SaleDocNewUser(Parcel in) {
            confirmPrice = in.readString();
            discountValue = in.readInt();
            reductionPrice = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(confirmPrice);
            dest.writeInt(discountValue);
            dest.writeString(reductionPrice);
        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class ShareInvitationInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<ShareInvitationInfo> CREATOR = new ShareInvitationInfoCreator();
        public String mShareSwitch;
        public String mShareFold;
        public String mShareText;

        public ShareInvitationInfo() {
        }

        public ShareInvitationInfo(Parcel in) {
            mShareSwitch = in.readString();
            mShareFold = in.readString();
            mShareText = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mShareSwitch);
            dest.writeString(mShareFold);
            dest.writeString(mShareText);
        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class ShareMiniProgramInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<ShareMiniProgramInfo> CREATOR = new ShareMiniProgramInfoCreator();
        public String mShareMiniProgramId;
        public String mShareMiniProgramPath;

        public ShareMiniProgramInfo() {
        }

        public ShareMiniProgramInfo(Parcel in) {
            mShareMiniProgramId = in.readString();
            mShareMiniProgramPath = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mShareMiniProgramId);
            dest.writeString(mShareMiniProgramPath);
        }
    }

    /** Part of the book's detail that the server sends as one JSON object. */
    public static class TitleDocInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public static final Parcelable.Creator<TitleDocInfo> CREATOR = new TitleDocInfoCreator();


        public TitleDocInfo() {
        }

        public TitleDocInfo(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }
}
