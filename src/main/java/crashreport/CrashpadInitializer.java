/*
 * Turns on the native crash reporter and starts it with a JSON config. The config points its
 * client and handler paths at the app's native library directory and sends copied dumps to the
 * current crash session directory.
 */
package crashreport;

import android.content.Context;

import app.common.AppContextHolder;
import app.crashlog.CrashpadDirs;

import com.baidu.crashpad.ZeusLogUploader;
import com.baidu.crashpad.ZwCrashpad;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashpadInitializer {
    public static void init() {
        ZwCrashpad.setEnabled(true);

        File sessionDir = CrashpadDirs.getInstance().getSessionDir();

        Context context = AppContextHolder.getContext();

        JSONObject json = new JSONObject();

        try {
            json.put("clientDir", context.getApplicationInfo().nativeLibraryDir);
            json.put("handlerDir", context.getApplicationInfo().nativeLibraryDir);

            json.put("dumpCopyDir", sessionDir.getAbsolutePath());
        } catch (JSONException e) {
            // nothing todo
        }

        // The config is empty only when the first put failed. A failure on a later key still
        // passes a partial config on to initialization.
        if (json.length() == 0) {
            return;
        }

        ZwCrashpad.doInitGeneric(context, json.toString());
        ZeusLogUploader.k(false);
    }
}
