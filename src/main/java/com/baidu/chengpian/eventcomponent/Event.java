/*
 * Carries an integer type, which dispatchers match against registered ids, and an untyped payload
 * for handlers to cast.
 */
package com.baidu.chengpian.eventcomponent;

public class Event {
    public int mType;
    public Object mData;
    public Event(int type,Object data) {
        mType = type;
        mData = data;
    }

    public Object getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }
}
