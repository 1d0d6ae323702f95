/*
 * Builds the app's storage paths. A static block, run once when the class loads, picks a root from
 * the app-specific external files dir, falls back to the cache dir, and derives each fixed subpath
 * from that root. The external-storage constants come instead from the shared storage root. The
 * static methods work out paths at call time from the host-provided context, so they can differ
 * from the load-time root, and none of them creates a directory.
 */
package com.baidu.chengpian.uniformcomponent.configuration;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.PrefsStore;
import component.toolkit.utils.App;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import stats2.ProtocolManager;

/**
 * 阅读器目录配置
 */

public class ReaderSettings {

    /**
     * Set only in the static block below, but not final; writing to it later would not change the
     * final paths already built from it.
     */
    public static String cacheRootDir; // 缓存根目录

    /**
     * Read once at class load; this constant and the five after it do not depend on cacheRootDir.
     */
    public final static String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath(); // 外部存储根目录 /storage/emulated/0
    public final static String downloadDir = externalStorageRoot + "/BaiduChengpian/download"; // 下载目录 /storage/emulated/0/BaiduChengpian/download
    public final static String tempDir = externalStorageRoot + "/BaiduChengpian/temp"; // 临时文件目录 /storage/emulated/0/BaiduChengpian/temp
    public final static String tempPicDir = externalStorageRoot + "/BaiduChengpian/temp/pic"; // 临时图片 /storage/emulated/0/BaiduChengpian/temp/pic
    public final static String originalDir = downloadDir + "/original"; // 下载的原图目录 /storage/emulated/0/BaiduChengpian/download/original
    public final static String editDir = downloadDir + "/edit"; // 下载的编辑图目录 /storage/emulated/0/BaiduChengpian/download/edit

    public final static String appDir;
    public final static String otherDir;
    public final static String updateDir;
    public final static String digitalFaxDir;
    public final static String cuidFile;
    public final static String dexDir;
    public final static String aiDir;
    public final static String fontsDir;
    public final static String pdfPluginDir;
    public final static String vrootDir;
    public final static String hyphenDir;
    public final static String enhyphenRuleFile;
    public final static String defineFileDir;
    public final static String officeShowDir;
    public final static String imageExtractionFile;


    static {
        File dir = null;
        // The external private dir needs mounted storage, and getExternalFilesDir can still return
        // null, so the cache dir backs it up in both branches.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            dir = App.getInstance().app.getExternalFilesDir(null);
            if (dir == null) { // 外部私有目录不可用时，使用缓存目录
                dir =  App.getInstance().app.getCacheDir();
            }
        } else {
            dir = App.getInstance().app.getCacheDir();
        }
        // If both lookups give null, the shared storage root is used, so a root of
        // /storage/emulated/0 gives appDir /storage/emulated/0/BaiduChengpian.
        if (dir != null){
            cacheRootDir = dir.getAbsolutePath();
        } else {
            cacheRootDir = externalStorageRoot;
        }

        // Each fixed path hangs off appDir or cacheRootDir and is final, so it keeps the load-time
        // root even if the storage state changes later.
        appDir = cacheRootDir + "/BaiduChengpian"; // 应用目录
        otherDir = cacheRootDir + "/BaiduChengpian/other"; // 其它文件
        updateDir = appDir + "/.update"; // 更新目录
        digitalFaxDir = appDir + File.separator + "digital_fax";
        cuidFile = appDir + "/.cuid.laz"; // cuid文件
        dexDir = cacheRootDir + "/dex";
        aiDir = cacheRootDir + "/ai";
        fontsDir = appDir + "/fonts"; // 字体目录
        pdfPluginDir = appDir + "/plugins/pdf"; // pdf插件

        // 应用虚拟根目录
        vrootDir = appDir + "/vroot";
        // 阅读器，连字符处理
        hyphenDir = appDir + "/hyphen";
        // 阅读器，连字符规则文件
        enhyphenRuleFile = hyphenDir + "/enhyphenrule.txt";
        defineFileDir = appDir + File.separator + "definefile";
        officeShowDir = appDir + "/office_show";
        // 导出图片文件
        imageExtractionFile = appDir + File.separator + "image_extraction.jpg";
        LogUtils2.log("--------阅读页--todo--测试路径3：" + cacheRootDir);
    }


    /**
     * Source-retained and without members, it only tags the type parameters below and does not
     * limit which strings callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DocType {
    }


    /**
     * Returns the external cache dir only when useExternal is true and storage is mounted,
     * otherwise the internal cache dir. A null context or any exception yields an empty path, so
     * getLdfDir would then give "/ldf/".
     */
    public static String getCacheDir(boolean useExternal) {
        String dir = "";
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            if (context == null){
                return "";
            }
            // The mount check comes first, but both must hold, so useExternal false always selects
            // the internal cache dir.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && useExternal
            ) {
                File externalDir = context.getExternalCacheDir();
                if (externalDir != null) {
                    dir = externalDir.getAbsolutePath();
                } else {
                    dir = context.getCacheDir().getAbsolutePath();
                }
            } else {
                dir = context.getCacheDir().getAbsolutePath();
            }
        } catch (Exception e) {
        }
        return dir;
    }

    /**
     * 转档执行文件夹
     */
    public static String getReaderDir(String docId, @DocType String type) {
        // A null or empty docId gives the shared reader folder whatever the type.
        if (TextUtils.isEmpty(docId)) {
            return getFilesDir(true) + File.separator + "reader";
        }
        // The four named types add a type subfolder, so docId 42 with type bdef gives
        // <files>/reader/42/bdef, while "none" or any other value stops at <files>/reader/42.
        // Switching on a null String throws, so type must be non-null once docId is set.
        switch (type){
            case "bdef":
                return getFilesDir(true) + File.separator + "reader" + File.separator + docId + File.separator + type;
            case "rtcs":
                return getFilesDir(true) + File.separator + "reader" + File.separator + docId + File.separator + type;
            case "xreader":
                return getFilesDir(true) + File.separator + "reader" + File.separator + docId + File.separator + type;
            case "ppt":
                return getFilesDir(true) + File.separator + "reader" + File.separator + docId + File.separator + type;
            case "none":
            default:
                return getFilesDir(true) + File.separator + "reader" + File.separator + docId;
        }
    }

    /**
     * Same choice as getCacheDir but for the files dir, and with no try/catch, so an exception
     * from the context reaches the caller.
     */
    public static String getFilesDir(boolean useExternal) {
        String dir = "";
        Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
        if (context == null) {
            return "";
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && useExternal
        ) {
            File externalDir = context.getExternalFilesDir(null);
            if (externalDir != null) {
                dir = externalDir.getAbsolutePath();
            } else {
                dir = context.getFilesDir().getAbsolutePath();
            }
        } else {
            dir = context.getFilesDir().getAbsolutePath();
        }
        return dir;
    }

    /**
     * ldf文件夹
     */
    public static String getLdfDir() {
        String ldfDir = "";
        // Unlike the other path helpers this one ends with a separator, so callers append only a
        // file name.
        ldfDir = getCacheDir(true) + File.separator + "ldf" + File.separator;
        return ldfDir;
    }

    /**
     * 转档执行文件夹
     */
    public static String getReaderDirByType(String type){
        // Like getReaderDir without the docId level, and based on the cache dir instead of the
        // files dir; a null type throws here as well.
        switch (type){
            case "bdef":
                return getCacheDir(true) + File.separator + "reader" + File.separator + type;
            case "rtcs":
                return getCacheDir(true) + File.separator + "reader" + File.separator + type;
            case "xreader":
                return getCacheDir(true) + File.separator + "reader" + File.separator + type;
            case "ppt":
                return getCacheDir(true) + File.separator + "reader" + File.separator + type;
            case "none":
            default:
                return getCacheDir(true) + File.separator + "reader";
        }
    }


    /** A stored reader setting, or defaultValue when the key is null or nothing is stored. */
    public static String getString(String key, String defaultValue) {
        return key == null ? defaultValue : PrefsStore.getInstance().getString(key, defaultValue);
    }
}
