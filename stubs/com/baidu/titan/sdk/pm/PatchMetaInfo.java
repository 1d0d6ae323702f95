/*
 * Plain stand-in for a patch's meta data in the maker's Titan hot-fix SDK, which no registry
 * serves. No patch is read here, so there is never any meta data.
 */
package com.baidu.titan.sdk.pm;

import java.io.File;

public class PatchMetaInfo {
    /** 1 when the patch asks to be loaded at once. */
    public int loadPolicy;

    public static PatchMetaInfo createFromPatch(File patchFile) {
        return null;
    }
}
