/*
 * A serializable search record holding a keyword, a source, the time as a string and an int
 * cloud-sync marker.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

//需求描述：该Class是搜索历史的DB存取文件。
public class SearchHistoryModel implements Serializable {
    public long mId;
    public int mCloudSync;
    public String mSource;
    public String mKeyword;
    public String mTime;

    /**
     * Empties the string fields; mId and mCloudSync start at 0.
     */
    public SearchHistoryModel() {
        mSource = "";
        mKeyword = "";
        mTime = "";
    }
}
