/*
 * Decides whether the current device's manufacturer, taken from ManufacturerInfo, is in a brand
 * set, and gates the result behind a fixed enable switch.
 */
package device;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ManufacturerFilter {
    public static Set<String> shortBrandSet;
    public static Set<String> longBrandSet;
    public static String[] shortBrands = {"XIAOMI", "meizu"};
    public static String[] longBrands = {"XIAOMI", "meizu", "OPPO", "vivo"};

    static {
        shortBrandSet = new HashSet<>(Arrays.asList(shortBrands));
        longBrandSet = new HashSet<>(Arrays.asList(longBrands));
    }

    /**
     * Always returns false, so isTargetDevice returns false for every input.
     */
    public static boolean isEnabled() {
        return false;
    }

    public static boolean isShortBrandDevice() {
        if (shortBrandSet == null) {
            return false;
        }
        // The comparison ignores case, so a manufacturer reported as "Xiaomi" matches "XIAOMI".
        for (String brand : shortBrandSet) {
            if (brand.equalsIgnoreCase(ManufacturerInfo.getManufacturer())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when isLongVideo is true, the brand is in shortBrandSet and isEnabled
     * holds.
     */
    public static boolean isTargetDevice(boolean isLongVideo) {
        if (isLongVideo) {
            return isShortBrandDevice() && isEnabled();
        }

        return false;
    }
}
