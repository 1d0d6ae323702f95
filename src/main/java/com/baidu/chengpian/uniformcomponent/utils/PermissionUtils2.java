/*
 * Chooses which storage-read runtime permissions to request by comparing the device API level
 * against Android 13 (TIRAMISU). It returns the image and video media permissions on Android 13
 * and later, and the single external-storage read permission on older devices.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.Manifest;
import android.os.Build;

/**
 * PermissionUtils
 */
public class PermissionUtils2 {
    /**
     * 获取存储权限
     * Android 13及以上：分别处理图片和视频权限
     * Android 13以下：使用传统存储权限
     */
    public static String[] getStoragePermissions() {
        // From API 33 on, media access is requested per media type, so both image and video
        // permissions are returned.
        if (isAndroid13OrLater()) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            return new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * 检查Android版本是否在13.0及以上
     */
    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
