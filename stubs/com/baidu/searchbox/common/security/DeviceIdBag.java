// Stands in for the device-id result of the maker's security component, which no registry serves.
package com.baidu.searchbox.common.security;

public class DeviceIdBag {
    public String deviceId = "";
    public String extraInfo = "";
}
