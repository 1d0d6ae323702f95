/*
 * Turns a playback-capture builder into its configuration, after any usage or UID filters have
 * been added to it.
 */
package app.util2;

import android.media.AudioPlaybackCaptureConfiguration;

public final class CaptureConfigFactory {

    public static AudioPlaybackCaptureConfiguration buildCaptureConfig(AudioPlaybackCaptureConfiguration.Builder builder) {
        return builder.build();
    }
}
