/*
 * Plain stand-in for the log uploader of the maker's native crash reporting SDK, which no registry
 * serves. Nothing is uploaded; k(boolean) only keeps the switch it is given.
 */
package com.baidu.crashpad;

public final class ZeusLogUploader {
    private static boolean uploadEnabled;

    private ZeusLogUploader() {
    }

    public static void k(boolean enable) {
        uploadEnabled = enable;
    }
}
