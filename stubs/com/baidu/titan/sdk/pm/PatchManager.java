/*
 * Plain stand-in for the patch installer of the maker's Titan hot-fix SDK, which no registry
 * serves. No patch can be installed here: every install answers with a failure.
 */
package com.baidu.titan.sdk.pm;

import android.net.Uri;
import android.os.Bundle;

public class PatchManager {
    /** The answer given to every install: no patch runtime. */
    public static final int INSTALL_FAILED = -1;

    private static final PatchManager INSTANCE = new PatchManager();

    public static PatchManager getInstance() {
        return INSTANCE;
    }

    /** Receives the result of an install: 0 installed, 1 already installed, other values failures. */
    public abstract static class PatchInstallObserver {
        public abstract void onPatchInstalled(int result, Bundle resultExtra);
    }

    public void installPatch(Uri patchUri, Bundle extra, PatchInstallObserver observer) {
        if (observer != null) {
            observer.onPatchInstalled(INSTALL_FAILED, null);
        }
    }
}
