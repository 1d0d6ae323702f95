/*
 * A serializable record of one chapter entry of a book, holding its path, chapter name, a position
 * string and a date.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

public class ChapterContentDBModel implements Serializable {
    public String mWkId;
    public long mId;
    public String mPath;
    public String mChapterName;
    public String mPosition;
    public long mDate;

    /**
     * Empties the string fields; mId and mDate start at 0.
     */
    public ChapterContentDBModel() {
        mWkId = "";
        mPath = "";
        mChapterName = "";
        mPosition = "";
    }
}
