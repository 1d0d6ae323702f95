/*
 * Holds one stored document as public fields and serializes as a plain record. The constructor
 * gives most string fields empty or default values, but mFolderId, mImportType, mExtName and
 * mIconPath stay null until they are assigned.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

/**
 * 文库 数据库book对象
 */


public class WenkuDbBook implements Serializable {
    public long mId;                //ID
    public String mWkId = "";
    public String mTitle = "";         //书名
    public String mPath = "";          //地址
    public String mFolderId;           //文件夹id
    public int mSize;                  //文件大小
    public String mAuthor = "";        //作者
    public String mEncoding = "UTF-8"; //编码
    public String mImportType;
    public long mCreateTime;
    public String mExtName;            //文件扩展名
    public String mIconPath;           //图标地址
    public long mReadingTime;          //阅读时间
    public int mPriStatus;             //文件公有私有状态
    public int mValueCount;            //价值分数
    public int mAverage;               //人均价值分
    public int mMyDoc;                 //是否是我的文档
    public long mAddMyWenkuTime;       //加入我的文库时间戳
    public int mViewCount = 0;            //预览的页数
    public String mUid = "";           //用户id
    public int mBookType;
    public String mCopyDocId;
    public int mDocFlag;             //对书加的标记
    public int mDownloadCount;

    /**
     * Codes 1 to 3 mark a document as submitting, public or private; nothing in this class assigns
     * them to a field.
     */
    public static final int BOOK_SUBMITING = 1;
    public static final int BOOK_PUBLIC = 2;
    public static final int BOOK_PRIVATE = 3;

    /**
     * Codes 0 to 2 separate free books from paid files and paid books; no field here is set from
     * them.
     */
    public static final int GOODS_TYPE_NORMAL = 0;//非付费书
    public static final int GOODS_TYPE_PAY_DOC= 1;  //付费文件
    public static final int GOODS_TYPE_PAY_BOOK= 2;  //付费书籍

    /**
     * Field initializers run before this body, so the repeated assignments leave the same values;
     * mCopyDocId is the only field that gets "" just here.
     */
    public WenkuDbBook() {
        mWkId = "";
        mTitle = "";
        mPath = "";
        mAuthor = "";
        mEncoding = "UTF-8";
        mViewCount = 0;
        mUid = "";
        mCopyDocId = "";
    }

}
