/*
 * A serializable bookmark record for one book mWkId, holding a file path, hint text, reading
 * progress and position, a creation time and a read type.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

public class BookMarkDbModel implements Serializable {
    public String mWkId;
    public long mId;
    public String mPath;
    public String mBookMartHint;

    public String mProgress;
    public String mPosition;
    public long mCreateTime;
    public int mReadType;

    /**
     * Sets every string field to empty instead of null; mId, mCreateTime and mReadType start at 0.
     */
    public BookMarkDbModel() {
        mWkId = "";
        mPath = "";
        mBookMartHint = "";
        mProgress = "";
        mPosition = "";
    }
}
