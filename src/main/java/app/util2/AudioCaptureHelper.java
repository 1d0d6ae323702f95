/*
 * Creates a playback-capture configuration builder tied to the given media projection; the sibling
 * helpers add filters to it and build it.
 */
package app.util2;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

public final class AudioCaptureHelper {

    public static AudioPlaybackCaptureConfiguration.Builder createCaptureConfigBuilder(MediaProjection projection) {
        return new AudioPlaybackCaptureConfiguration.Builder(projection);
    }
}
