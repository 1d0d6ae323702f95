/*
 * Builds the storage paths used by the reader debug tools: folder-name constants, a download root
 * under the external storage directory, and methods that resolve the app's cache and files
 * directories. getCacheDir and getFileDir use the app-specific external directory when storage is
 * mounted and the caller allows it, otherwise the internal one. Both return an empty string when
 * no application context is available. The reader cache and download methods add a reader folder,
 * then an optional document id and a folder named after one of the DocType constants.
 */
package com.baidu.chengpian.debugtool.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import stats2.ProtocolManager;

/**
 * 阅读器设置
 */
public class ReaderSettings {

    /*
     * 设置路径信息start
     */
    public static final String EXTSTRORAGEFOLDER = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Folder names begin with a slash so they can be joined directly onto an absolute path.
     */
    public static final String DEFAULT_FOLDER_NAME = "/ExampleApp";
    public static final String DEFAULT_FOLDER_NAME_OTHER = "/ExampleApp/other";
    /**
     * Fixed once at class load from the external storage root, e.g. root /storage/x gives
     * /storage/x/ExampleApp/download; later changes to the storage location are not seen.
     */
    public static final String DOWNLOAD_SUBDIRECTORY = EXTSTRORAGEFOLDER + DEFAULT_FOLDER_NAME + "/download";
    public static final String DOWNLOAD_ORIGINAL_DOC_DIRECTORY = DOWNLOAD_SUBDIRECTORY + "/original";

    public static final String FOLDER_TRUE_TYPE_FONTS = "true_type_fonts";
    public static final String FOLDER_FULL_TYPE_FONTS = "full_type_fonts";

    /**
     * First segment under the cache or files directory in both getReaderCacheDir and
     * getDocDownloadDir.
     */
    public static final String FOLDER_READER = "reader";

    public static final String FOLDER_NAME_DEFINESTYLE = "definefile";

    public static final String DOC_INFO_FILE = "doc.info";


    /**
     * 云书访问目录结构
     */
    public static final String FILE_NAME_CLOUD_COPYRIGHT = "copyright";
    public static final String FILE_NAME_CLOUD_COVERPAGE = "coverpage";
    public static final String FILE_NAME_CLOUD_TITLEPAGE = "titlepage";
    public static final String FILE_NAME_CLOUD_BODYTEXT = "bodytext";

    // 文档格式 一般需要配合 {@link ReaderSettings#getReaderCacheDir(String)} 或者 {@link ReaderSettings#getDocDownloadDir(String, String)} 使用
    @Retention(RetentionPolicy.SOURCE)
    public @interface DocType {
        /**
         * bdef文档
         */
        String BDEF = "bdef";

        /**
         * rtcs文档
         */
        String RTCS = "rtcs";

        /**
         * xreader文档
         */
        String XREADER = "xreader";

        /**
         * ppt文档
         */
        String PPT = "ppt";

        /**
         * 不能识别的格式
         */
        String NONE = "none";
    }

    /**
     * 获取缓存目录 {@link android.content.Context#getExternalCacheDir()}
     */
    public static String getCacheDir(boolean permitExternal) {
        // Starts empty so that an exception while resolving the context or a directory makes the
        // method return an empty string instead of throwing.
        String dir = "";
        try {
            Context context = ProtocolManager.getInstance().getContextProvider().getAppContext();
            if (context == null) {
                return "";
            }
            // External cache is used only when storage is mounted and the caller allows it;
            // getExternalCacheDir can still return null, so the internal cache directory is the
            // fallback.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && permitExternal) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) {
                    dir = externalCacheDir.getAbsolutePath();
                } else {
                    dir = context.getCacheDir()
                            .getAbsolutePath();
                }
            } else {
                dir = context.getCacheDir()
                        .getAbsolutePath();
            }
        } catch (Exception ignored) {

        }

        return dir;
    }

    /**
     * 获取文件目录 {@link android.content.Context#getExternalFilesDir(String)}
     */
    public static String getFileDir(boolean permitExternal) {
        String dir = "";
        // Unlike getCacheDir there is no try block here, so an exception from the context provider
        // or a directory lookup reaches the caller.
        Context context = ProtocolManager.getInstance().getContextProvider().getAppContext();
        if (context == null) {
            return "";
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && permitExternal) {
            // A null type argument asks for the root of the app-specific external files directory;
            // a null result falls back to internal files.
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                dir = externalFilesDir.getAbsolutePath();
            } else {
                dir = context.getFilesDir()
                        .getAbsolutePath();
            }
        } else {
            dir = context.getFilesDir()
                    .getAbsolutePath();
        }

        return dir;
    }

    /**
     * 获取ldf缓存目录
     */
    public static String getLdfCacheDir() {
        // Always ends with a separator, e.g. cache /data/c gives /data/c/ldf/.
        return getCacheDir(true) + File.separator + "ldf" + File.separator;
    }

    /**
     * 获取阅读器缓存域 优先扩展存储区域
     */
    public static String getReaderCacheDir(@ReaderSettings.DocType final String docType) {
        String dir = "";

        // A switch on a String throws NullPointerException when docType is null. Example: cache
        // /data/c with ppt gives /data/c/reader/ppt; none or any unlisted value gives
        // /data/c/reader.
        switch (docType) {
            case ReaderSettings.DocType.BDEF:
            case ReaderSettings.DocType.RTCS:
            case ReaderSettings.DocType.XREADER:
            case ReaderSettings.DocType.PPT:
                dir = getCacheDir(true) + File.separator + FOLDER_READER + File.separator + docType;
                break;

            default:
                dir = getCacheDir(true) + File.separator + FOLDER_READER;
                break;
        }

        return dir;
    }

    /**
     * 获取文档下载路径
     */
    public static String getDocDownloadDir(final String docId, @ReaderSettings.DocType final String docType) {
        // A null or empty id skips both the id and the type folders and returns the shared reader
        // folder under the files directory.
        if (TextUtils.isEmpty(docId)) {
            return getFileDir(true) + File.separator + FOLDER_READER;
        }

        String dir = "";
        // Example: files /data/f, id 42 and bdef give /data/f/reader/42/bdef; an unlisted type
        // gives /data/f/reader/42. A null docType with a non-empty id throws NullPointerException
        // here.
        switch (docType) {
            case ReaderSettings.DocType.BDEF:
            case ReaderSettings.DocType.RTCS:
            case ReaderSettings.DocType.XREADER:
            case ReaderSettings.DocType.PPT:
                dir = getFileDir(true) + File.separator + FOLDER_READER + File.separator + docId + File.separator + docType;
                break;

            default:
                dir = getFileDir(true) + File.separator + FOLDER_READER + File.separator + docId;
                break;
        }

        return dir;
    }


}
