// Stand-in for the maker's poly cashier SDK class com.baidu.poly.util.FileUtil2 (not served by any registry):
// the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;

public class FileUtil2 {
    public static void closeQuietly(BufferedInputStream bufferedInputStream0, BufferedOutputStream bufferedOutputStream1) {
    }

    public static void closeQuietly(BufferedInputStream bufferedInputStream0) {
    }

    public static Object readFile(File file0) {
        return null;
    }

    public static Object writeFile(String text0, File file1) {
        return null;
    }
}
