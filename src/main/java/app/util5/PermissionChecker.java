/*
 * Only RECORD_AUDIO is actually tested, by asking AudioRecordProbe whether recording works; any
 * other permission, and any exception from the probe, yields true.
 */
package app.util5;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import device.AudioRecordProbe;

public class PermissionChecker {
    public static boolean canRecordAudio(Context context) throws Exception {
        // Only a probe result of 1 counts as allowed; the context argument is not used.
        return AudioRecordProbe.probeRecording() == 1;
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            if (permission.equals("android.permission.RECORD_AUDIO")) {
                return canRecordAudio(context);
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error("AndroidLPermissionsChecker", "throwing exception in PermissionChecker:  " + e);
            return true;
        }
    }
}
