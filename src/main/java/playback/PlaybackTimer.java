package playback;

import android.os.SystemClock;

/**
 * The sleep timer of the audio player: either a countdown after which playback stops, or a stop
 * at the end of the current track.
 */
public final class PlaybackTimer {
    private static long endTime;
    private static boolean stopAfterTrack;

    private PlaybackTimer() {
    }

    public static synchronized boolean isStopAfterTrack() {
        return stopAfterTrack;
    }

    /** Milliseconds left on the countdown, 0 when none runs. */
    public static synchronized long getRemainingTime() {
        if (endTime == 0) {
            return 0;
        }
        return Math.max(0, endTime - SystemClock.elapsedRealtime());
    }

    /** Ends the countdown. */
    public static synchronized void cancel() {
        endTime = 0;
    }

    /** Ends the countdown; with clearStopAfterTrack the stop at the end of the track is dropped too. */
    public static synchronized void reset(boolean clearStopAfterTrack) {
        cancel();
        if (clearStopAfterTrack) {
            stopAfterTrack = false;
        }
    }
}
