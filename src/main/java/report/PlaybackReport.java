package report;

/**
 * A report of the alpha-video player about one playback: the source it played and the player's
 * playback info.
 */
public class PlaybackReport {

    public String sourceId;
    public String playbackInfo;
}
