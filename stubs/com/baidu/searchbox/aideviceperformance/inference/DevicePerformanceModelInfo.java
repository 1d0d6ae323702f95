// Stands in for the scoring model description of the maker's device-performance SDK, which no
// registry serves. The stand-in runs no model, so the description carries no data.
package com.baidu.searchbox.aideviceperformance.inference;

public class DevicePerformanceModelInfo {
}
