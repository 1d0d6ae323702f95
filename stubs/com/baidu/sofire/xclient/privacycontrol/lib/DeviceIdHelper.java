// Stand-in for the maker's privacy-control device-id helper (com.baidu.sofire.xclient.privacycontrol.lib),
// which no registry serves. It reads the value straight from the system settings table.
package com.baidu.sofire.xclient.privacycontrol.lib;

import android.content.ContentResolver;
import android.provider.Settings;

public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    public static String getStringFromSettingSystem(ContentResolver resolver, String key) {
        return Settings.System.getString(resolver, key);
    }

    public static String getStringFromSettingSecure(ContentResolver resolver, String key) {
        return Settings.Secure.getString(resolver, key);
    }
}
