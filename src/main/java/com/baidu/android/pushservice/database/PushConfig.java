/*
 * Holds one push configuration entry as plain mutable fields with getters and setters that store
 * values without any checks. The no-argument constructor supplies the defaults. Fields it does not
 * touch start as Java defaults until a setter writes them, and toString reports only part of the
 * state.
 */
package com.baidu.android.pushservice.database;

import com.baidu.titan.sdk.runtime.Interceptable;

public class PushConfig {
    public static Interceptable $ic;
    public String action;                // 动作名称
    public String packageName;
    public int status;
    public int interval;                 // 拉取间隔
    public int powerLimit;               // 电量限制
    public int foregroundStart;          // 前台启动
    public int retryCount;
    public int sequence;
    public long lastFetchTime;           // 最后拉取时间

    /**
     * 无参构造函数
     */
    public PushConfig() {
        // Defaults are an empty action, status 0, interval 1800, powerLimit 20, and zero for
        // retries, the foreground flag and the last fetch time. packageName is not assigned here
        // and stays null, and sequence stays 0.
        this.action = "";
        this.status = 0;
        this.interval = 1800;
        this.powerLimit = 20; // 默认20
        this.foregroundStart = 0;
        this.retryCount = 0;
        this.lastFetchTime = 0;
    }

    // Getters
    public String getAction() {
        return action;
    }

    public int getStatus() {
        return status;
    }

    public int getInterval() {
        return interval;
    }

    public int getPowerLimit() {
        return powerLimit;
    }

    public int getForegroundStart() {
        return foregroundStart;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSequence() {
        return sequence;
    }

    public long getLastFetchTime() {
        return lastFetchTime;
    }

    // Setters
    public void setAction(String action) {
        this.action = action;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPowerLimit(int powerLimit) {
        this.powerLimit = powerLimit;
    }

    public void setForegroundStart(int foregroundStart) {
        this.foregroundStart = foregroundStart;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setLastFetchTime(long lastFetchTime) {
        this.lastFetchTime = lastFetchTime;
    }

    @Override
    public String toString() {
        // packageName, retryCount and sequence are left out of this text, so two configs that
        // differ only in those fields print the same.
        return "PushConfig{" +
                "action='" + action + '\'' +
                ", status=" + status +
                ", interval=" + interval +
                ", powerLimit=" + powerLimit +
                ", foregroundStart=" + foregroundStart +
                ", lastFetchTime=" + lastFetchTime +
                '}';
    }
}
