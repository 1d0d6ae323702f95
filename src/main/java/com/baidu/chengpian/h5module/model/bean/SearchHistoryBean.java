package com.baidu.chengpian.h5module.model.bean;

/**
 * a simple model for search history
 */
public class SearchHistoryBean {

    public static final String SEARCH_HISTORY_SOURCE = "na";

    public int mId;

    public int mCloudSync;

    public String mSource;

    //A keyword for searching
    public String mKeyword;

    public String mTime;

    /**
     * Every field starts non-null: the id is -1 and all strings are empty, so a new bean never
     * holds null text.
     */
    public SearchHistoryBean() {
        mId = -1;
        mSource = "";
        mKeyword = "";
        mTime = "";
    }

}
