// Stands in for helpers of the maker's sign-in SDK (sapi2), which no registry serves: vibration through
// the platform's vibrator service.
package com.baidu.sapi2.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrateUtils {
    private static Vibrator vibrator(Context context) {
        return context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void presetVibrate(Context context) {
        Vibrator vibrator = vibrator(context);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
        }
    }

    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = vibrator(context);
        if (vibrator != null && vibrator.hasVibrator() && pattern != null && pattern.length > 0) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
        }
    }
}
