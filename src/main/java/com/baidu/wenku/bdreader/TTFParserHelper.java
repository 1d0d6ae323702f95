/*
 * Loads the native library "TTFParser" once, when the class is first initialized, and records in a
 * static flag whether that worked. It hands out one lazily created instance, whose splitFontSafely
 * forwards to the native splitTTF only while the flag is true. A false result can mean either that
 * loading failed or that the native call returned false.
 */
package com.baidu.wenku.bdreader;

import com.baidu.chengpian.uniformcomponent.utils.Logger;

/**
 * @Description 类描述 ttf文件切割帮助类
 **/
public class TTFParserHelper {
    /**
     * Public and non-final, so any code can overwrite it and so switch splitFontSafely on or off.
     */
    public static boolean libraryLoaded;

    public TTFParserHelper() {
    }

    static {
        // Assumed true up front; only the catch below resets it.
        libraryLoaded = true;
        try {
            System.loadLibrary("TTFParser");
        } catch (UnsatisfiedLinkError | ExceptionInInitializerError e) {
            Logger.error("TTFParserHelper加载失败", e.getMessage());
            libraryLoaded = false;
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is built
     * lazily and once. The public constructor still lets other instances exist.
     */
    private static class TTFParserHelperHolder {
        public static TTFParserHelper instance = new TTFParserHelper();

        public static TTFParserHelper get() {
            return instance;
        }
    }

    public static TTFParserHelper getInstance() {
        return TTFParserHelperHolder.get();
    }


    // Splits only when the native library could be loaded
    public boolean splitFontSafely(String fontPath, String rootPath, String fontFileName,
                                   int fromCharIndex, int toCharIndex) {
        boolean result = false;
        if (libraryLoaded) {
            result = splitTTF(fontPath, rootPath, fontFileName, fromCharIndex, toCharIndex);
        }
        return result;
    }

    /**
     * Implemented by the loaded library; calling it directly when loading failed throws
     * UnsatisfiedLinkError.
     */
    public native boolean splitTTF(String fontPath, String rootPath, String fontFileName,
                                   int fromCharIndex, int toCharIndex);
}
