package request;

import android.os.Handler;
import android.os.Looper;

import callback.ModelCallback;

/**
 * Asks for the play model (track list and position) of an audio play list. The play-list service
 * is not reachable from this build, so every request answers onFailure on the main thread.
 */
public class AudioListRequester {
    public static final int ERROR_NO_SOURCE = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Requests the play model of playlistId, starting at trackId. */
    public void request(String playlistId, String trackId, final ModelCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> callback.onFailure(ERROR_NO_SOURCE, "play list unavailable: " + playlistId));
    }

    public void requestPlayModel(String playlistId, String trackId, ModelCallback callback) {
        request(playlistId, trackId, callback);
    }

    public void requestPlayList(String playlistId, String trackId, ModelCallback callback) {
        request(playlistId, trackId, callback);
    }
}
