/*
 * A serializable reading-history record for one book, built either empty or from a WenkuBook. The
 * copying constructor turns a null id, path or title into an empty string, and keeps the UTF-8
 * default when the book has no encoding.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.io.Serializable;

//需求描述：该Class是阅读历史的DB存取文件。
public class ViewHistoryDBModel implements Serializable {
    public long mId;
    public int mCloudSync;
    public String mWkId;
    public String mPath;
    public String mTitle;

    public String mProgress;
    public String mEncoding;
    public String mPosition;
    public long mReadintTime;
    public int mPageNum;
    public int mSize;
    public String mExtName;

    /**
     * The defaults here are what the copying constructor falls back on, above all mEncoding as
     * UTF-8.
     */
    public ViewHistoryDBModel() {
        mWkId = "";
        mPath = "";
        mTitle = "";
        mEncoding = "UTF-8";
    }

    /** The history entry of a book at its current reading position, read now. */
    public ViewHistoryDBModel(WenkuBook book) {
        // The default constructor must run first so that mEncoding is already UTF-8 before the
        // optional override below.
        this();
        mWkId = book.mWkId == null ? "" : book.mWkId;
        mPath = book.mPath == null ? "" : book.mPath;
        mTitle = book.mTitle == null ? "" : book.mTitle;
        if (book.mEncoding != null) {
            mEncoding = book.mEncoding;
        }
        // These references are copied without null checks, so a null in the book stays null here.
        mExtName = book.mExtName;
        mProgress = book.mProgress;
        mPosition = book.mPosition;
        mPageNum = book.mPageNum;
        mSize = book.mSize;
        // Records the moment this object is built, not any time stored on the book.
        mReadintTime = System.currentTimeMillis();
    }
}
