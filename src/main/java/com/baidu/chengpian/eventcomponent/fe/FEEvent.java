/*
 * Carries an event type string and an untyped payload from FEEventDispatcher.sendEvent to the
 * handlers registered for that type.
 */
package com.baidu.chengpian.eventcomponent.fe;

public class FEEvent {

    public String mType;
    public Object mData;

    public FEEvent(String type, Object data) {
        mType = type;
        mData = data;
    }

    public Object getData() {
        return mData;
    }

    public String getType() {
        return mType;
    }
}
