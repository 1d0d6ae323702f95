/*
 * Names of the Cookie request header and of the cookie entries the video player sends with each
 * playback request.
 */
package player2;

public final class PlayerConstants {
    public static final String PLAY_COOKIE_KEY = "Cookie";

    public static final String PLAY_COOKIE_BDUSS = "BDUSS";

    public static final String PLAY_COOKIE_WK_VIDEO_ID = "wk_video_id";

    public static final String PLAY_COOKIE_DOC_ID = "docId";

    public static final String PLAY_COOKIE_CUID = "cuid";
}
