/*
 * Applies, through the given audio manager, the policy for which apps may capture this app's audio
 * playback.
 */
package app.util2;

import android.media.AudioManager;

public final class AudioPolicyHelper {

    public static void setCapturePolicy(AudioManager audioManager, int policy) {
        audioManager.setAllowedCapturePolicy(policy);
    }
}
