/*
 * Reports process and device memory figures as readable strings. getAppMemoryUsage reads this
 * process's total PSS: directly from Debug on newer releases, or through ActivityManager for this
 * pid on older ones. The device-wide getters and isLowMemory read ActivityManager.MemoryInfo via
 * the host context obtained from ProtocolManager. Byte counts go through formatSize, which picks
 * the largest of B, KB, MB or GB that the value reaches. On failure, app usage reports "0 B", the
 * other size getters return an empty string, and isLowMemory returns false.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import stats2.ProtocolManager;

/**
 * 内存监控工具类
 */
public class MemoryUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 获取应用内存使用情况
     */
    public static String getAppMemoryUsage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        long appMemory = 0;
        try {
            Debug.MemoryInfo memoryInfo = null;
            // SDK_INT above P means Android 10 or later, where Debug.getMemoryInfo reads the
            // calling process directly. Older releases query ActivityManager with this process's
            // pid instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                memoryInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo);
            } else {
                ActivityManager am = (ActivityManager) ProtocolManager
                        .getInstance()
                        .getHostProvider()
                        .getContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);
                Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{Process.myPid()});
                // A null or empty result leaves memoryInfo null, so the reported size stays 0 and
                // formats as "0 B".
                if (null != memInfo && memInfo.length > 0) {
                    memoryInfo = memInfo[0];
                }
            }

            if (memoryInfo != null) {
                // getTotalPss reports kilobytes, so multiplying by 1024L converts to bytes in long
                // arithmetic. For example, 51200 KB becomes 52428800 bytes, shown as "50.00 MB".
                appMemory = memoryInfo.getTotalPss() * 1024L;
            }
        } catch (Exception e) {
            // 忽略异常
        }

        // Any exception above is swallowed, so this still formats whatever appMemory holds, which
        // is 0 unless the PSS value was read.
        return formatSize(appMemory);
    }

    /**
     * 获取可用内存
     */
    public static String getAvailableMemory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            // Any exception here, for example a missing host provider or context, returns an empty
            // string rather than a size.
            ActivityManager am = (ActivityManager) ProtocolManager
                    .getInstance()
                    .getHostProvider()
                    .getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return formatSize(info.availMem);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取总内存
     */
    public static String getTotalMemory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65539, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            ActivityManager am = (ActivityManager) ProtocolManager
                    .getInstance()
                    .getHostProvider()
                    .getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return formatSize(info.totalMem);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取已用内存
     */
    public static String getUsedMemory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65540, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            ActivityManager am = (ActivityManager) ProtocolManager
                    .getInstance()
                    .getHostProvider()
                    .getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Used memory is derived as total minus available. With 8 GB total and 3 GB available,
            // 5368709120 bytes are formatted as "5.00 GB".
            long used = info.totalMem - info.availMem;
            return formatSize(used);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 是否低内存
     */
    public static boolean isLowMemory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65541, null);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        try {
            ActivityManager am = (ActivityManager) ProtocolManager
                    .getInstance()
                    .getHostProvider()
                    .getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // lowMemory is the system's own flag that the device is under memory pressure. Errors
            // report false rather than propagating.
            return info.lowMemory;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 格式化内存大小
     */
    public static String formatSize(long bytes) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeJ = interceptable.invokeJ(65536, null, bytes);
            if (invokeJ != null) {
                return (String) invokeJ.objValue;
            }
        }
        // Thresholds are checked from largest to smallest, so 1536 bytes gives "1.50 KB" while
        // 1023 stays "1023 B". The int constants fit, because 1024 cubed is below
        // Integer.MAX_VALUE.
        if (bytes >= 1024 * 1024 * 1024) {
            double gb = bytes / (1024.0 * 1024.0 * 1024.0);
            // String.format uses the default locale, so the decimal separator can differ between
            // devices.
            return String.format("%.2f GB", gb);
        } else if (bytes >= 1024 * 1024) {
            double mb = bytes / (1024.0 * 1024.0);
            return String.format("%.2f MB", mb);
        } else if (bytes >= 1024) {
            double kb = bytes / 1024.0;
            return String.format("%.2f KB", kb);
        } else {
            return bytes + " B";
        }
    }
}
