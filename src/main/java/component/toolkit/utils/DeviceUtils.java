package component.toolkit.utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The device model, such as "MI PAD".
     */
    public static String getDeviceType() {
        return Build.MODEL;
    }
}
