package com.baidu.chengpian.bdreader.wap;

/**
 * Marks that a login was started from the free-download entry, so the login result can be counted
 * once for it.
 */
public final class FreeDownloadState {

    public static boolean fromFreeDownload;

    private FreeDownloadState() {
    }
}
