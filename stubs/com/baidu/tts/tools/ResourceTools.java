// Stand-in for the maker's speech synthesis SDK, which no registry serves: where the SDK keeps
// its files: the app's files directory.
package com.baidu.tts.tools;

import android.content.Context;

public final class ResourceTools {
    private ResourceTools() {
    }

    public static String getAppFilesDirPath(Context context) {
        return context == null || context.getFilesDir() == null ? null : context.getFilesDir().getAbsolutePath();
    }
}
