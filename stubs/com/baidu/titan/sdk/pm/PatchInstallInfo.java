/*
 * Plain stand-in for an installed patch's folder in the maker's Titan hot-fix SDK, which no
 * registry serves.
 */
package com.baidu.titan.sdk.pm;

import java.io.File;

public class PatchInstallInfo {
    private final File patchDir;

    public PatchInstallInfo(File patchDir) {
        this.patchDir = patchDir;
    }

    public File getPatchFile() {
        return new File(patchDir, "patch.apk");
    }
}
