/*
 * Sends usage statistics events through BdStatisticsService. Each event names its id, repeats it
 * as act_id, and adds key/value pairs. Null tab, id, type and source values are sent as empty
 * strings, so every key keeps a value.
 */
package stats3;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class StatisticsLogger {
    /**
     * Logs a tab toggle event.
     *
     * @param tabName    The name of the tab, may be null.
     * @param isShowTab  Sent as type "0" when true, "1" when false.
     */
    public static void logTabToggle(String tabName, boolean isShowTab) {
        // For example, hiding a tab named "x" sends event 10508 with tab "x" and type "1".
        BdStatisticsService.getInstance().sendEvent("10508", "act_id", "10508",
                "tab", tabName == null ? "" : tabName,
                "type", isShowTab ? "0" : "1");
    }

    public static void logTabSelect(String tabName, String id) {
        BdStatisticsService.getInstance().sendEvent("10509", "act_id", "10509",
                "tab", tabName == null ? "" : tabName,
                "id", id == null ? "" : id);
    }

    public static void logSourceView(String source) {
        BdStatisticsService.getInstance().sendEvent("10512", "act_id", "10512",
                "source", source == null ? "" : source);
    }

    /**
     * Takes the same parameters as logTabSelect and differs only by event id 10514.
     */
    public static void logIdSelect(String tabName, String id) {
        BdStatisticsService.getInstance().sendEvent("10514", "act_id", "10514",
                "tab", tabName == null ? "" : tabName,
                "id", id == null ? "" : id);
    }

    /**
     * Event 10515 carries the same tab and id pair.
     */
    public static void logItemClick(String tabName, String id) {
        BdStatisticsService.getInstance().sendEvent("10515", "act_id", "10515",
                "tab", tabName == null ? "" : tabName,
                "id", id == null ? "" : id);
    }

    /**
     * Logs an event whose id is also sent as act_id.
     */
    public static void logEvent(String logParam) {
        // logParam goes out unchanged as both the event id and the act_id value.
        BdStatisticsService.getInstance().sendEvent(logParam, "act_id", logParam);
    }

    public static void logTabEvent(String logParam, String tab) {
        BdStatisticsService.getInstance().sendEvent(logParam, "act_id", logParam, "tab", tab == null ? "" : tab);
    }

    /**
     * Works like logTabEvent but sends the value under the key type.
     */
    public static void logTypeEvent(String logParam, String type) {
        BdStatisticsService.getInstance().sendEvent(logParam, "act_id", logParam, "type", type == null ? "" : type);
    }
}
