/*
 * Limits capture to playback tagged with the given audio usage constant and returns the builder,
 * so more filters can be chained.
 */
package app.util2;

import android.media.AudioPlaybackCaptureConfiguration;

public final class CaptureUsageFilter {

    public static AudioPlaybackCaptureConfiguration.Builder addMatchingUsage(AudioPlaybackCaptureConfiguration.Builder builder, int usage) {
        return builder.addMatchingUsage(usage);
    }
}
