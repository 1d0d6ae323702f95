/*
 * Reads a string from the installed APK file. getApkInfo finds the package's source path and has
 * IndexedFileReader read from that file with a fixed numeric argument. It strips double quotes and
 * hash signs and returns an empty string instead of null when anything is missing.
 */
package com.baidu.mobads.action.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;

public final class ApkInfoHelper {

    public static String getApkInfo(Context context) {
        final String apkPath = getApkSourcePath(context);
        // A null or empty path skips the read and leaves info null, which the fallback below turns
        // into an empty string.
        String info = TextUtils.isEmpty(apkPath) ? null : readFileInfo(new File(apkPath));

        // 去除其中的双引号和井号
        if (!TextUtils.isEmpty(info)) {
            info = info.replaceAll("\"", "").replaceAll("#", "");
        }

        try {
            if (TextUtils.isEmpty(info)) {
                info = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            info = "";
        }

        return info;
    }

    public static String readFileInfo(File file) {
        return IndexedFileReader.readString(file, 1896449981);
    }

    public static String getApkSourcePath(Context context) {
        // Returns null when the application info is null or an exception is thrown before
        // sourceDir is read.
        String apkPath = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            apkPath = appInfo.sourceDir;
        } catch (Exception ex) {
            ex.getMessage();
        }
        return apkPath;
    }

}
