package statistics;

import android.content.Context;

import androidx.annotation.StringRes;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import stats2.ProtocolManager;

/**
 * Counts an event under an id with a label taken from a string resource, through
 * {@link BdStatisticsService}. The five names are the same call.
 */
public final class StatisticsHelper {

    private StatisticsHelper() {
    }

    public static void logEvent(String eventId, @StringRes int labelRes) {
        BdStatisticsService.getInstance().logEvent(eventId, "label", label(labelRes));
    }

    public static void onEvent(String eventId, @StringRes int labelRes) {
        logEvent(eventId, labelRes);
    }

    public static void log(String eventId, @StringRes int labelRes) {
        logEvent(eventId, labelRes);
    }

    public static void logStat(String eventId, @StringRes int labelRes) {
        logEvent(eventId, labelRes);
    }

    public static void recordEvent(String eventId, @StringRes int labelRes) {
        logEvent(eventId, labelRes);
    }

    /**
     * The label text, or "" when there is no context yet or no such string.
     */
    private static String label(@StringRes int labelRes) {
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            return context == null ? "" : context.getString(labelRes);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
