/*
 * Runnable that computes the device performance score, maps it to a DeviceLevel, and publishes
 * both the score and the level's string value. It writes them first to static PageTracker fields
 * and then to PrefsStore. A negative score ends the run before anything is written. Any Throwable
 * is caught and logged, so no failure reaches whatever runs the task.
 */
package com.baidu.chengpian.deviceperformanceservice;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import app.config3.PageTracker;

import app.util5.PrefsStore;

public class PrecomputeTask implements Runnable {
    private static final String TAG = "DevicePerformanceManager";
    private static final String KEY_DEVICE_PERFORMANCE_SCORE = "key_device_performance_score";
    private static final String KEY_DEVICE_PERFORMANCE_LEVEL = "key_device_performance_level";

    private final Context context;

    public PrecomputeTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            float score = DevicePerformanceManager.calculateDeviceScore(context);
            // A negative score is treated as no result, and returning here leaves the previous
            // PageTracker and stored values unchanged.
            if (score < 0) {
                return;
            }
            DevicePerformanceManager.DeviceLevel deviceLevel = DevicePerformanceManager.getDeviceLevel(score, context);
            // A null level falls back to UNKNOWN's value, so the published level string is never
            // null.
            String deviceLevelVal = deviceLevel != null ? deviceLevel.value : DevicePerformanceManager.DeviceLevel.UNKNOWN.value;

            // The static fields are set before the preference writes, so they already hold the new
            // values if a save throws and is caught below.
            PageTracker.scrollRatio = score;
            PageTracker.loadState = deviceLevelVal;

            PrefsStore.getInstance(context).saveFloat(KEY_DEVICE_PERFORMANCE_SCORE, score);
            PrefsStore.getInstance(context).saveString(KEY_DEVICE_PERFORMANCE_LEVEL, deviceLevelVal);
            LogUtils.d(TAG, "precomputeDeviceScore score:" + score + " level:" + deviceLevelVal);

        } catch (Throwable e) {
            LogUtils.error(TAG, "precomputeDeviceScore run error: " + e.getMessage());
        }
    }
}
