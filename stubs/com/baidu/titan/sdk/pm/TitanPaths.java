/*
 * Plain stand-in for the patch paths of the maker's Titan hot-fix SDK, which no registry serves:
 * files under the app's private "titan" folder.
 */
package com.baidu.titan.sdk.pm;

import android.content.Context;

import com.baidu.titan.sdk.initer.TitanIniter;

import java.io.File;

public final class TitanPaths {
    private TitanPaths() {
    }

    public static File getBaseDir() {
        Context context = TitanIniter.getAppContext();
        File root = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir", "."));
        return new File(root, "titan");
    }

    public static File getHeadFile() {
        return new File(getBaseDir(), "head");
    }

    public static File getPatchDir(String patchHash) {
        return new File(new File(getBaseDir(), "patches"), String.valueOf(patchHash));
    }
}
