// Stands in for the threshold settings of the maker's device-performance SDK, which no registry
// serves: the scores that separate low, mid and high-end devices.
package com.baidu.searchbox.aideviceperformance.device;

public interface IDevicePortraitThresholdsConfig {
    float getThresholdLowMid();

    float getThresholdMidHigh();
}
