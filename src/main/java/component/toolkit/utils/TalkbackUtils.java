/*
 * Reports whether TalkBack is enabled by searching the secure setting that lists enabled
 * accessibility services for the TalkBack service class name.
 */
package component.toolkit.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Talkback
 */
public class TalkbackUtils {

    public static final String TALKBACK_SERVICE =
            "com.google.android.marvin.talkback.TalkBackService";

    /**
     * check if TalkBack is running
     */
    public static boolean isTalkBackRuuning(Context context) {
        // A null context yields false instead of throwing.
        if (context == null) {
            return false;
        }

        String enabledService =
                Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // This is a substring match on the setting's text, and a null or empty setting gives
        // false.
        if (!TextUtils.isEmpty(enabledService) && enabledService.contains(TALKBACK_SERVICE)) {
            return true;
        }
        return false;
    }
}
