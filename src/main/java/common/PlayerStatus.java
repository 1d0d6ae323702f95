package common;

/**
 * Whether the audio player's floating view may show. Closing the view turns it off; starting
 * playback turns it on again.
 */
public final class PlayerStatus {
    private static volatile boolean floatViewEnabled = true;

    private PlayerStatus() {
    }

    public static boolean isFloatViewEnabled() {
        return floatViewEnabled;
    }

    public static void setFloatViewEnabled(boolean enabled) {
        floatViewEnabled = enabled;
    }

    /** Same as isFloatViewEnabled. */
    public static boolean isAvailable() {
        return floatViewEnabled;
    }

    /** Same as setFloatViewEnabled. */
    public static void setActive(boolean active) {
        floatViewEnabled = active;
    }

    /** Playback started (true) makes the floating view available again. */
    public static void setPlaying(boolean playing) {
        if (playing) {
            floatViewEnabled = true;
        }
    }
}
