package com.baidu.chengpian.bdreader.ui.manager;

/**
 * What changed on the phone: the battery level in percent (-1 while charging) or the current
 * time in milliseconds. A field the event does not carry is 0.
 */
public class PhoneStateModel {

    private final float batteryLevel;
    private final long currentTime;

    public PhoneStateModel() {
        this(0, 0);
    }

    public PhoneStateModel(float batteryLevel, long currentTime) {
        this.batteryLevel = batteryLevel;
        this.currentTime = currentTime;
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    public long getCurrentTime() {
        return currentTime;
    }
}
