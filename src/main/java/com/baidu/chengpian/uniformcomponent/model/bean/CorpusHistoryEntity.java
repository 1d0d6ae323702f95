/*
 * Represents one corpus history record, with display strings, read times and a selection flag. Two
 * records are equal only when both have the same non-empty mPckId. The nested comparator orders
 * records by reading time, largest first.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import android.text.TextUtils;

import java.util.Comparator;

public class CorpusHistoryEntity {
    public int mId;

    public String mPckId;

    public String mTitle;

    public String mCover;

    public String mDocCount;

    public String mViewCount;

    public String mOriginalPrice;

    public String mPrice;

    public String mSource;

    public int mCloudSync;
    // 读取时间
    public long mDate;
    // 阅读时间(毫秒)
    public long mReadingTime;

    // 是否选中
    public boolean mChecked;

    /**
     * Sets mId to -1 and the text fields to empty strings so display code gets no nulls. mPckId
     * stays null, so a fresh entity equals no record.
     */
    public CorpusHistoryEntity() {
        mId = -1;
        mTitle = "";
        mCover = "";
        mDocCount = "";
        mViewCount = "";
        mOriginalPrice = "";
        mPrice = "";
        mSource = "na";
        mCloudSync = 0;
        mChecked = false;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CorpusHistoryEntity) {
            CorpusHistoryEntity bean = (CorpusHistoryEntity) o;

            if (!TextUtils.isEmpty(bean.mPckId) && !TextUtils.isEmpty(mPckId) && bean.mPckId.equals(mPckId)) {
                return true;
            }
        }

        return false;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean value) {
        mChecked = value;
    }

    public static class CorpusHistoryComparator implements Comparator<CorpusHistoryEntity> {
        @Override
        public int compare(CorpusHistoryEntity lhs, CorpusHistoryEntity rhs) {
            long time = lhs.mReadingTime;
            // Subtracts lhs from rhs so that larger reading times sort first. For example, lhs 300
            // and rhs 100 give -200, which returns -1 and places lhs first.
            long reuslt = rhs.mReadingTime - time;

            if (reuslt > 0) {
                return 1;
            } else if (reuslt == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
