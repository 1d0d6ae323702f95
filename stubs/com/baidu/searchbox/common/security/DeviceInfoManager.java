// Stands in for the device-info service of the maker's security component, which no registry serves.
// No device id is handed out.
package com.baidu.searchbox.common.security;

public final class DeviceInfoManager {
    private DeviceInfoManager() {
    }

    public static final class OaidProvider {
        private OaidProvider() {
        }

        public static DeviceIdBag getDeviceIdBag(String source, String scene) {
            return new DeviceIdBag();
        }
    }
}
