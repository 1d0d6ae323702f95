// Stands in for the request and device details of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
package com.baidu.sso.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

public final class NetworkInfo2 {
    private static String requestParam;
    private static long requestStart;

    private NetworkInfo2() {
    }

    public static String getDebugInfo(int kind) {
        return "param=" + requestParam + ", start=" + requestStart;
    }

    public static String getIp(int kind) {
        return "";
    }

    /** Hex digest (md5, sha1 or sha256) of the package's first signing certificate, or "". */
    @SuppressWarnings("deprecation")
    public static String getSignatureDigest(Context context, String packageName, String algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            String name = "sha256".equals(algorithm) ? "SHA-256" : "sha1".equals(algorithm) ? "SHA-1" : "MD5";
            byte[] hash = MessageDigest.getInstance(name).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSignatureSm3(Context context, String packageName) {
        return "";
    }

    /** 0 for no network, 1 for Wi-Fi, 2 for mobile data. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static void beginRequest() {
        requestParam = null;
        requestStart = 0;
    }

    public static void setRequestParam(String param) {
        requestParam = param;
    }

    public static void recordRequestStart() {
        requestStart = System.currentTimeMillis();
    }
}
