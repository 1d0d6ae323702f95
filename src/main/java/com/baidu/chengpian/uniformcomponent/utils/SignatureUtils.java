package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import component.toolkit.utils.App;

/**
 * Checks the app's signing certificate against a known MD5 fingerprint.
 */
public class SignatureUtils {

    /**
     * True when a signing certificate's MD5 (lower-case hex) equals expectedMd5, or when the
     * package has no readable signature to compare. False only for a readable, different one.
     */
    @SuppressWarnings("deprecation")
    public static boolean checkSignature(String expectedMd5) {
        Context context = App.getInstance().app;
        if (context == null || expectedMd5 == null) {
            return true;
        }
        Signature[] signatures;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (Throwable e) {
            return true;
        }
        if (signatures == null || signatures.length == 0) {
            return true;
        }
        for (Signature signature : signatures) {
            if (expectedMd5.equalsIgnoreCase(md5Hex(signature.toByteArray()))) {
                return true;
            }
        }
        return false;
    }

    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
