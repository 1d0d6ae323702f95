/*
 * Computes fixed storage locations once at class load from a stored first-start timestamp, and
 * resolves app-private directories on demand with fallbacks.
 */
package app.config3;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

import app.util5.PrefsStore;
import stats2.ProtocolManager;

public class StoragePaths {

    /**
     * 公共下载目录下的应用根目录
     */
    public static final String downloadRoot;

    public static final String originalDir;
    public static final String convertDir;
    public static final String editDir;
    public static final String pptShareDir;

    public static final String originalRelPath;
    public static final String convertRelPath;
    public static final String editRelPath;
    public static final String pptShareRelPath;

    static {
        PrefsStore prefs = PrefsStore.getInstance();
        String timestamp = prefs.getString("key_app_first_start_timestamp", "");
        String folderId = "";
        // An empty or missing timestamp leaves folderId empty, so directories sit directly under
        // each type folder; "123" gives originalDir = <Downloads>/DocApp/original/123.
        if (!TextUtils.isEmpty(timestamp)) {
            folderId = "/" + timestamp;
        }

        downloadRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/DocApp";

        originalDir = downloadRoot + "/original" + folderId;
        convertDir = downloadRoot + "/convert" + folderId;
        editDir = downloadRoot + "/edit" + folderId;
        pptShareDir = downloadRoot + "/ppt_share" + folderId;

        // Relative paths mirror the absolute ones minus the public Downloads prefix, e.g.
        // "/DocApp/original/123".
        originalRelPath = "/DocApp/original" + folderId;
        convertRelPath = "/DocApp/convert" + folderId;
        editRelPath = "/DocApp/edit" + folderId;
        pptShareRelPath = "/DocApp/ppt_share" + folderId;
    }

    public static String getExternalDir(@NonNull String type) {
        String dir = "";
        try {
            Context app = ProtocolManager.getInstance().getHostProvider().getAppContext();
            // Without an app context the result is the empty string.
            if (app == null) {
                return dir;
            }
            final String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // Preference order: the external files dir, then a type subpath under internal
                // files, then a type subpath under the cache when storage is not mounted; the
                // fallback paths are only strings and are not created here.
                File file = app.getExternalFilesDir(type);
                if (file != null) {
                    dir = file.getAbsolutePath();
                } else {
                    file = app.getFilesDir();
                    dir = file.getAbsolutePath() + "/" + type;
                }
            } else {
                dir = app
                        .getCacheDir().getAbsolutePath() + "/" + type;
            }
        } catch (Exception ignore) {

        }
        // Any exception yields "" because dir is only assigned after every call that can throw has
        // succeeded.
        return dir;
    }
}
