package playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;

/**
 * The listening session of the audio player: keeps each album's resume point and reports play
 * events and listening time to the statistics service.
 */
public final class BookSessionManager {
    private static final String PREFS = "nc_audio_session";
    private static final String EVENT_PLAY = "nc_audio_play";
    private static final String EVENT_DURATION = "nc_audio_play_duration";

    private static Context appContext;
    private static long trackStartTime;

    private BookSessionManager() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Marks the start of listening to a track; sendPlayDuration reports the time since. */
    public static synchronized void onTrackStart(String trackId, String albumId, String playlistId) {
        trackStartTime = SystemClock.elapsedRealtime();
    }

    /** Stores where listening of the album stands, so it can resume there. */
    public static void updatePlayProgress(Context context, String albumId, String artist, String trackId,
            long position, long duration) {
        if (albumId == null) {
            return;
        }
        prefs(context).edit()
                .putString(albumId + "_track", trackId)
                .putString(albumId + "_artist", artist)
                .putLong(albumId + "_position", position)
                .putLong(albumId + "_duration", duration)
                .apply();
    }

    /** Reports a play event of the given type, with the position in seconds. */
    public static void sendPlayEvent(Context context, int type, String albumId, int positionSeconds,
            MusicTrack track, boolean completed) {
        BdStatisticsService.getInstance().addAct(EVENT_PLAY, "type", type, "albumId", albumId,
                "trackId", track == null ? null : track.title, "position", positionSeconds,
                "completed", completed ? 1 : 0);
    }

    /** The same report as sendPlayEvent, sent by the player's own events. */
    public static void report(Context context, int type, String albumId, int positionSeconds,
            MusicTrack track, boolean completed) {
        sendPlayEvent(context, type, albumId, positionSeconds, track, completed);
    }

    /** Reports how long the track was listened to; endTime is the position in seconds where it ended. */
    public static void sendPlayDuration(Context context, String playlistId, String albumId, long endTime,
            long playedDuration, boolean fake) {
        long sinceStart;
        synchronized (BookSessionManager.class) {
            sinceStart = trackStartTime == 0 ? 0 : (SystemClock.elapsedRealtime() - trackStartTime) / 1000;
            trackStartTime = 0;
        }
        BdStatisticsService.getInstance().addAct(EVENT_DURATION, "playlistId", playlistId, "albumId", albumId,
                "endTime", endTime, "duration", playedDuration, "sessionSeconds", sinceStart, "fake", fake ? 1 : 0);
    }

    private static SharedPreferences prefs(Context context) {
        Context base = appContext != null ? appContext : context.getApplicationContext();
        return base.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
