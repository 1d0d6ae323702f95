/*
 * Limits capture to playback from the given app UID and returns the builder, so more filters can
 * be chained.
 */
package app.util2;

import android.media.AudioPlaybackCaptureConfiguration;

public final class CaptureUidFilter {

    public static AudioPlaybackCaptureConfiguration.Builder addMatchingUid(AudioPlaybackCaptureConfiguration.Builder builder, int uid) {
        return builder.addMatchingUid(uid);
    }
}
