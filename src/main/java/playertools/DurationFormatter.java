package playertools;

import java.util.Locale;

/**
 * Formats play times for the player: minutes and seconds ("03:05"), with hours in front once a
 * time reaches an hour ("1:02:03").
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatSeconds(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** A track length in seconds, as the play queue shows it. */
    public static String format(long seconds) {
        return formatSeconds(seconds);
    }
}
