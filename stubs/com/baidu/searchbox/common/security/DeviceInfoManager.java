// Stands in for the device-info service of the maker's security component, which no registry serves.
// No device id is handed out.
package com.baidu.searchbox.common.security;

import android.content.Context;
import android.util.SparseArray;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class DeviceInfoManager {
    /** The reader of each device-id flag bit: every one answers an empty bag. */
    public static final SparseArray<Function3<Context, String, String, DeviceIdBag>> readFuncMap =
            new SparseArray<Function3<Context, String, String, DeviceIdBag>>() {
                @Override
                public Function3<Context, String, String, DeviceIdBag> get(int flag) {
                    return (context, scene, purpose) -> new DeviceIdBag();
                }
            };

    private DeviceInfoManager() {
    }

    /** The ids held in memory by flag bit: none. */
    public static Map<Integer, DeviceIdBag> deviceInfoMap() {
        return Collections.emptyMap();
    }

    /** The ids already synced, by flag bit: none. */
    public static Map<Integer, String> mapping() {
        return Collections.emptyMap();
    }

    /** True when the synced id of the flag bit is the value read now. */
    public static boolean shouldMarkSynced(Map<Integer, String> mapping, int flag, String value) {
        return value != null && value.equals(mapping.get(flag));
    }

    /** No context is held, since no id is read. */
    public static Context context() {
        return null;
    }

    public static DeviceIdBag loadDeviceIdBag(Context context, String scene, String purpose) {
        return new DeviceIdBag();
    }

    public static DeviceIdBag loadDeviceIdBagFromScene(String scene, String purpose) {
        return new DeviceIdBag();
    }

    public static final class OaidProvider {
        private OaidProvider() {
        }

        public static DeviceIdBag getDeviceIdBag(String source, String scene) {
            return new DeviceIdBag();
        }
    }
}
