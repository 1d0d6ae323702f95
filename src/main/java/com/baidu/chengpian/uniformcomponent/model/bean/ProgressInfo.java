/*
 * Records saved reading progress for one document: ids, book type, title, file path, date, a
 * percentage string and a position packed as colon-separated indexes. Each of the four getters
 * parses one field out of mPosition on every call and returns 0 when mPosition is null; nothing is
 * cached, so changing mPosition changes every getter at once.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

public class ProgressInfo {
    public int mId;
    public String mWKId;
    public String mPosition; // 位置，以":"分隔的各项index
    public String mPercentage;
    public int mBookType;
    public int mType;
    public String mTitle;  // 标题
    public String mPath;    // 文件路径
    public long mDate;
    /**
     * The percentage starts as "0" and the type as 0, so a fresh record never has a null
     * percentage; the other fields keep Java defaults.
     */
    public ProgressInfo() {
        mType = 0;
        mPercentage = "0";
    }

    /**
     * Returns the second field. For "3:1:12:40" the text after the first colon is "1:12:40", and
     * cutting at its next colon gives 1. With fewer than two colons, substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public int getFilePosition() {
        int fileIndex = 0;
        if (mPosition != null) {
            String dataDai = mPosition.substring(mPosition.indexOf(":") + 1, mPosition.length());
            if (dataDai != null) {
                String fileIndexText = dataDai.substring(0, dataDai.indexOf(":"));
                if (fileIndexText != null) {
                    fileIndex = Integer.parseInt(fileIndexText);
                }

            }
        }
        return fileIndex;
    }
    /**
     * Returns the first field only when a split with limit 4 yields four parts, which needs at
     * least three colons: "3:1:12:40" gives 3, but "3:1" gives 0.
     */
    public int getPagePosition() {
        int pagePosition = 0;
        if (mPosition != null) {
            String[] positions = mPosition.split(":",4);
            if (positions.length == 4) {
                pagePosition = Integer.parseInt(positions[0]);
            }
        }
        return pagePosition;
    }

    /**
     * Skips past two colons and reads up to the third: "3:1:12:40" becomes "1:12:40", then
     * "12:40", giving 12.
     */
    public int getParaPosition() {
        int paraIndex = 0;
        if (mPosition != null) {
            String dataDai = mPosition.substring(mPosition.indexOf(":") + 1, mPosition.length());
            if (dataDai != null) {
                String dataDai1 = dataDai.substring(dataDai.indexOf(":") + 1, dataDai.length());
                if (dataDai1 != null) {
                    String paraText = dataDai1.substring(0, dataDai1.indexOf(":"));
                    if (paraText != null) {
                        paraIndex = Integer.parseInt(paraText);
                    }

                }
            }
        }
        return paraIndex;
    }

    /**
     * Returns all the text after the third colon, so "3:1:12:40" gives 40. parseInt throws
     * NumberFormatException if that text is not a plain integer.
     */
    public int getWordPosition() {
        int wordIndex = 0;
        if (mPosition != null) {
            String dataDai = mPosition.substring(mPosition.indexOf(":") + 1, mPosition.length());
            if (dataDai != null) {
                String dataDai1 = dataDai.substring(dataDai.indexOf(":") + 1, dataDai.length());
                if (dataDai1 != null) {
                    String wordText = dataDai1.substring(dataDai1.indexOf(":") + 1, dataDai1.length());

                    if (wordText != null) {
                        return Integer.parseInt(wordText);
                    }

                }
            }
        }
        return wordIndex;
    }
}
