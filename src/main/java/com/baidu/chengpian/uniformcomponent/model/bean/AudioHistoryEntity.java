/*
 * Plain holder for an audio history item, with public fields and no JSON annotations; only the
 * checked flag has accessors.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

public class AudioHistoryEntity {
    public long mCreateTime;
    public int mCounts;
    public String mId;
    public String mTitle;
    public String mCover;
    /**
     * Starts as an empty string rather than null, and mChecked starts false.
     */
    public String mType = "";
    public int mPrice;
    public int mOriPrice;
    public boolean mChecked = false;
    public int mPlayCounts;
    public String mRouter;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
