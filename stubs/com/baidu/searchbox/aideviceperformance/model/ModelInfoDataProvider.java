// Stands in for the built-in model table of the maker's device-performance SDK, which no registry
// serves. The stand-in ships no models: its table is empty.
package com.baidu.searchbox.aideviceperformance.model;

import com.baidu.searchbox.aideviceperformance.inference.DevicePerformanceModelInfo;

import java.util.Collections;
import java.util.Map;

public class ModelInfoDataProvider {

    /** The kinds of scoring model; the stand-in knows none. */
    public enum DevicePerformanceModelInfoType {
    }

    public Map<DevicePerformanceModelInfoType, DevicePerformanceModelInfo> getDefaultModelInfoMap() {
        return Collections.emptyMap();
    }
}
