/*
 * Answers a performance-model lookup from the default map of its own ModelInfoDataProvider. When
 * the map has no entry for the requested type, or maps it to null, the caller's defaultInfo is
 * returned instead.
 */
package com.baidu.chengpian.deviceperformanceservice;

import com.baidu.searchbox.aideviceperformance.device.IDeviceInfoModelProvider;
import com.baidu.searchbox.aideviceperformance.inference.DevicePerformanceModelInfo;
import com.baidu.searchbox.aideviceperformance.model.ModelInfoDataProvider;

public class DeviceInfoProvider implements IDeviceInfoModelProvider {
    public ModelInfoDataProvider modelInfoProvider = new ModelInfoDataProvider();

    @Override
    public DevicePerformanceModelInfo getDevicePerformanceModelInfo(ModelInfoDataProvider.DevicePerformanceModelInfoType type, DevicePerformanceModelInfo defaultInfo) {
        DevicePerformanceModelInfo info = modelInfoProvider.getDefaultModelInfoMap().get(type);
        return info != null ? info : defaultInfo;
    }
}
