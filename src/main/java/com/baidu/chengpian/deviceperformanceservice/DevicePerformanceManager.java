package com.baidu.chengpian.deviceperformanceservice;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Scores the device from its static hardware (CPU cores and total memory) and sorts it into a
 * level with the cuts of ThresholdConfig.
 */
public class DevicePerformanceManager {
    /** 8 cores and 8 GB of memory or more count as a full score. */
    private static final int FULL_SCORE_CORES = 8;
    private static final long FULL_SCORE_MEMORY = 8L * 1024 * 1024 * 1024;

    public enum DeviceLevel {
        UNKNOWN("unknown"),
        LOW("low"),
        MID("mid"),
        HIGH("high");

        public final String value;

        DeviceLevel(String value) {
            this.value = value;
        }
    }

    public static volatile boolean initialized;

    /**
     * Computes and stores the score once per process, off the calling thread.
     */
    public static synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        Thread thread = new Thread(new PrecomputeTask(context.getApplicationContext()), "device-performance");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * A score in [0, 1]: the mean of the core share and the memory share, each capped at 1. -1
     * when the memory cannot be read.
     */
    public static float calculateDeviceScore(Context context) {
        long totalMem = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            totalMem = info.totalMem;
        } catch (Throwable e) {
            return -1f;
        }
        if (totalMem <= 0) {
            return -1f;
        }
        float cores = Math.min(1f, Runtime.getRuntime().availableProcessors() / (float) FULL_SCORE_CORES);
        float memory = Math.min(1f, totalMem / (float) FULL_SCORE_MEMORY);
        return (cores + memory) / 2f;
    }

    public static DeviceLevel getDeviceLevel(float score, Context context) {
        if (score < 0) {
            return DeviceLevel.UNKNOWN;
        }
        ThresholdConfig thresholds = new ThresholdConfig();
        if (score < thresholds.getThresholdLowMid()) {
            return DeviceLevel.LOW;
        }
        if (score < thresholds.getThresholdMidHigh()) {
            return DeviceLevel.MID;
        }
        return DeviceLevel.HIGH;
    }
}
