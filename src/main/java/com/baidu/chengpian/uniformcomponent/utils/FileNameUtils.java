/*
 * Path and file-name string helpers plus UTF-8 URL encoding. Each helper works on the last '.' or
 * last '/' in the string, and empty or null input gives "" (getSuffix gives null instead).
 * getExtension, encode and getBaseNameFromPath pass their work on to getFileExtension, urlEncode
 * and getBaseName.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;

import java.net.URLEncoder;

public class FileNameUtils {
    /**
     * 获取扩展名
     *
     * @param filename
     * @return
     */
    public static String getFileExtension(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }

        int dotPos = filename.lastIndexOf('.');
        if (dotPos == -1) {
            return "";
        }
        // Everything after the last dot, lowercased: "Photo.JPG" gives "jpg", "a.tar.gz" gives
        // "gz", and a trailing dot gives "".
        return filename.substring(dotPos + 1).toLowerCase().intern();
    }

    public static String getSuffix(String url) {
        String suffix = null;
        if (url == null || url.length() == 0) {
            return suffix;
        }
        int dot = url.lastIndexOf('.');
        // Unlike getFileExtension, this keeps case and gives null when the dot is the first or
        // last character, as in ".bashrc" or "a.".
        if ((dot > 0) && (dot < (url.length() - 1))) {
            suffix = url.substring(dot + 1);
        }
        return suffix;
    }

    /**
     * 得到文件名
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String filename = "";
        int pos = filePath.lastIndexOf("/");
        // Only text after the last '/' is returned, so a string with no '/' yields "".
        if (pos != -1) {
            filename = filePath.substring(pos + 1);
        }
        return filename;
    }

    /**
     * 得到文件名 without extension
     *
     * @param filename
     * @return
     */
    public static String getBaseName(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }

        String basename = "";
        int dotPos = filename.lastIndexOf('.');
        // Text before the last dot, lowercased: "Report.PDF" gives "report"; a name with no dot
        // gives "".
        if (dotPos != -1) {
            basename = filename.substring(0, dotPos).toLowerCase().intern();
        }

        return basename;
    }

    //得到文件名 without extension
    public static String getBaseNameFromPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String filename = "";
        int pos = filePath.lastIndexOf("/");
        if (pos != -1) {
            filename = filePath.substring(pos + 1);
        }
        // "/sdcard/Report.PDF" becomes "Report.PDF", then "report".
        return getBaseName(filename);
    }

    /** The name without its last extension, case kept; a name without a dot is returned whole. */
    public static String getNameWithoutExtension(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        int dotPos = filename.lastIndexOf('.');
        // dotPos > 0 keeps a leading-dot name such as ".gitignore" whole.
        return dotPos > 0 ? filename.substring(0, dotPos) : filename;
    }

    /** The same as {@link #getFileExtension}. */
    public static String getExtension(String filename) {
        return getFileExtension(filename);
    }

    /** The same as {@link #urlEncode}. */
    public static String encode(String s) {
        return urlEncode(s);
    }

    public static String urlEncode(String s) {
        try {
            // Form encoding: a space becomes '+', and non-ASCII characters become %XX escapes of
            // their UTF-8 bytes.
            return URLEncoder.encode(s, "utf-8");
        } catch (Exception e) {
            //编码异常
            LogUtils2.logError("urlencode", e.getMessage());
            return "";
        }
    }
}
