// Stands in for the model provider hook of the maker's device-performance SDK, which no registry
// serves: the app answers which scoring model describes the device.
package com.baidu.searchbox.aideviceperformance.device;

import com.baidu.searchbox.aideviceperformance.inference.DevicePerformanceModelInfo;
import com.baidu.searchbox.aideviceperformance.model.ModelInfoDataProvider;

public interface IDeviceInfoModelProvider {
    DevicePerformanceModelInfo getDevicePerformanceModelInfo(ModelInfoDataProvider.DevicePerformanceModelInfoType type,
                                                             DevicePerformanceModelInfo defaultInfo);
}
