/*
 * A DBFlow BaseModel row for a scheduled notification: the content to show, a click route message
 * and an execute key, plus when it may be sent and when it expires. A stored expiry of 0 means the
 * default, one day after mExecuteTime.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ElvaLinBean extends BaseModel implements Serializable {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public final static long DEFAULT_TIMEOUT = 24 * 60 * 60 * 1000L;

    public static final long serialVersionUID = -6979598621598948062L;
    public long mId;

    public String mTitle;

    public String mContent;

    public String mClickRouterMsg;

    public String mExecuteKey;

    //通知显示时间的unix毫秒时间戳
    public long mExecuteTime;


    //通知过期时间的unix毫秒时间戳
    public long mExpireTime;

    private long getDefaultExpireTime() {
        return mExecuteTime + DEFAULT_TIMEOUT;
    }

    public long getmExpireTime() {
        // Gives the default expiry only for 0; a negative mExpireTime is returned as it is.
        return mExpireTime == 0L ? getDefaultExpireTime() : mExpireTime;
    }

    //已到显示时间, 可以发送
    public boolean isCouldSend() {
        // Uses a strict less-than, so the notification is not sendable at the exact execute
        // millisecond.
        return mExecuteTime < System.currentTimeMillis();
    }

    //已经过期了
    public boolean isExpire() {
        // With an execute time of 1,000 and an expiry of 0, the row counts as expired once now
        // passes 86,401,000; any negative expiry counts as expired at once.
        return mExpireTime == 0
                ? getDefaultExpireTime() < System.currentTimeMillis()
                : mExpireTime < 0 || mExpireTime < System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "mId:" + mId + ":mTitle:" + mTitle + ":mContent:" + mContent + ":mClickRouterMsg:" + mClickRouterMsg + ":mExecuteTime:" + mExecuteTime + ":mExpireTime:" + mExpireTime;
    }
}
