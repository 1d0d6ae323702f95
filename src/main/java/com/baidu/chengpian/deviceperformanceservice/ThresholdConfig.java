/*
 * Supplies fixed device-portrait thresholds: 0.6 splits low from mid, and 0.9 splits mid from
 * high.
 */
package com.baidu.chengpian.deviceperformanceservice;

import com.baidu.searchbox.aideviceperformance.device.IDevicePortraitThresholdsConfig;

public class ThresholdConfig implements IDevicePortraitThresholdsConfig {

    /** 阈值-低中*/
    @Override
    public float getThresholdLowMid() {
        return 0.6f;
    }

    /** 阈值-中高*/
    @Override
    public float getThresholdMidHigh() {
        return 0.9f;
    }
}
