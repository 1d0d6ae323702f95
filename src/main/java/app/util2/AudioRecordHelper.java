/*
 * Attaches a playback-capture configuration to an AudioRecord builder, so the record reads other
 * apps' playback; returns the builder for chaining.
 */
package app.util2;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;

public final class AudioRecordHelper {

    public static AudioRecord.Builder setPlaybackCaptureConfig(AudioRecord.Builder builder, AudioPlaybackCaptureConfiguration configuration) {
        return builder.setAudioPlaybackCaptureConfig(configuration);
    }
}
