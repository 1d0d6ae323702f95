/*
 * Static flags gate a single title event: reportTitle sends event 10484 only while
 * statisticsEnabled and shown are both true, and each flag setter retries the stored title when a
 * report is pending.
 */
package app.stat;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ActStatistics {

    public static boolean statisticsEnabled;
    public static boolean shown;
    public static String pendingTitle;
    public static boolean pendingReport;

    // Once marked, any later flag change reports the stored title.
    public static void markPending() {
        pendingReport = true;
    }

    public static void setShown(boolean enabled) {
        shown = enabled;
        if (pendingReport) {
            reportTitle(pendingTitle);
        }
    }

    public static void setStatisticsEnabled(boolean enabled) {
        statisticsEnabled = enabled;
        if (pendingReport) {
            reportTitle(pendingTitle);
        }
    }

    /**
     * Only stores the title. For example, markPending, then setTitle("A"), then
     * setStatisticsEnabled(true) sends nothing while shown is false, and a later setShown(true)
     * sends "A".
     */
    public static void setTitle(String title) {
        pendingTitle = title;
    }

    /**
     * A null title is sent as an empty string.
     */
    public static void reportTitle(String title) {
        if (statisticsEnabled && shown) {
            BdStatisticsService.getInstance().sendEvent(
                    "10484",
                    "act_id", "10484",
                    "title", title != null ? title : "");
        }
    }
}
