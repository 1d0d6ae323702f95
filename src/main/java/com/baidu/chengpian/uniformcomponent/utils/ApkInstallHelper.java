package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 安装包与升级文件的工具：校验并安装 apk，读取升级包里的文件，以及几个小的格式化方法
 */
public class ApkInstallHelper {
    public static final String FILE_PROVIDER_AUTHORITY = "com.baidu.chengpian.fileProvider";

    /** installSupportedApk 的结果 */
    public static final int INSTALL_START_FAILED = 0;
    public static final int INSTALL_NOT_SUPPORTED = 1;
    public static final int INSTALL_STARTED = 2;

    public static String formatSize(long bytes) {
        return MemoryUtils.formatSize(bytes);
    }

    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 不小于 value 的最小的 2 的幂，value 不大于 1 时为 1
     */
    public static int nextPowerOfTwo(int value) {
        int result = 1;
        while (result < value && result > 0) {
            result <<= 1;
        }
        return result > 0 ? result : Integer.highestOneBit(Integer.MAX_VALUE);
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 读取升级包解压目录下的文件，读不到时为 null；fromAssets 为 true 时改读 assets 里的同名文件
     */
    public static String readUpdateFile(Context context, String name, Boolean fromAssets) {
        InputStream in = null;
        try {
            if (Boolean.TRUE.equals(fromAssets)) {
                in = context.getAssets().open(name);
            } else {
                File file = new File(ReaderSettings.updateDir, name);
                if (!file.exists()) {
                    return null;
                }
                in = new FileInputStream(file);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * 文件的 MD5 与 checkValue 相同（不分大小写）时校验通过
     */
    public static boolean isVerifiedUpdateApk(Context context, String apkPath, String checkValue) {
        if (TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(checkValue)) {
            return false;
        }
        String md5 = fileMd5(new File(apkPath));
        return md5 != null && md5.equalsIgnoreCase(checkValue.trim());
    }

    public static void installApk(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return;
        }
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        context.startActivity(buildInstallIntent(context, file));
    }

    /**
     * 校验 md5 后安装，md5 为空时不校验
     */
    public static void installApk(Context context, String apkPath, String md5) {
        if (TextUtils.isEmpty(md5) || isVerifiedUpdateApk(context, apkPath, md5)) {
            installApk(context, apkPath);
        }
    }

    /**
     * 校验通过则安装；没有可校验的 md5 时直接安装
     */
    public static void installApkOrFallback(Activity activity, String apkPath, String md5) {
        try {
            installApk(activity, apkPath, md5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装 apk：不是可解析的安装包时为 INSTALL_NOT_SUPPORTED；拉起安装失败时改用浏览器打开 fallbackUrl，
     * 结果为 INSTALL_START_FAILED；拉起成功为 INSTALL_STARTED
     */
    public static int installSupportedApk(Activity activity, String apkPath, String fallbackUrl) {
        PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null) {
            return INSTALL_NOT_SUPPORTED;
        }
        try {
            activity.startActivity(buildInstallIntent(activity, new File(apkPath)));
            return INSTALL_STARTED;
        } catch (Exception e) {
            openUrl(activity, fallbackUrl);
            return INSTALL_START_FAILED;
        }
    }

    /**
     * 用外部浏览器打开 url
     */
    public static void openUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清单的 meta-data 里配置了推送的 api_key 时为 true
     */
    public static boolean hasPushAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData != null && !TextUtils.isEmpty(appInfo.metaData.getString("api_key"));
        } catch (Exception e) {
            return false;
        }
    }

    private static Intent buildInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static String fileMd5(File file) {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return Md5Utils.bytesToHex(digest.digest(), false);
        } catch (Exception e) {
            return null;
        }
    }
}
