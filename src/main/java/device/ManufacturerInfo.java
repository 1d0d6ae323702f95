/*
 * Reads Build.MANUFACTURER once when the class loads and offers case-insensitive checks of that
 * cached value against fixed brand names.
 */
package device;

import android.os.Build;

public class ManufacturerInfo {
    public static String manufacturer;   //当前设备品牌

    static {
        manufacturer = Build.MANUFACTURER;
    }

    public static String getManufacturer() {
        return manufacturer;
    }

    /**
     * Each brand check compares the cached name ignoring case, so "Huawei" and "HUAWEI" both
     * match.
     */
    public static boolean isHuawei() {
        return getManufacturer().equalsIgnoreCase("HUAWEI");
    }

    public static boolean isXiaomi() {
        return getManufacturer().equalsIgnoreCase("XIAOMI");
    }

    public static boolean isMeizu() {
        return getManufacturer().equalsIgnoreCase("meizu");
    }

    public static boolean isVivo() {
        return getManufacturer().equalsIgnoreCase("vivo");
    }

    public static boolean isOppo() {
        return getManufacturer().equalsIgnoreCase("OPPO");
    }
}
