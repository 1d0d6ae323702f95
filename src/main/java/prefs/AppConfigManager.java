package prefs;

/**
 * App-wide switches read by the statistics service. {@link #reached} turns on the daily count of
 * sent events (DailyStatsCollector.recordReached) and the rts send time in each event; it is off
 * until set.
 */
public class AppConfigManager {

    public volatile boolean reached;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AppConfigManager INSTANCE = new AppConfigManager();
    }
}
