/*
 * Keeps process-wide static state for statistics and reports events through BdStatisticsService.
 * Show and click events are sent only when both reportEnabled and visible are true. Once init has
 * run, each change to either flag re-sends a show event using lastNum. Card exposures are
 * de-duplicated per entity through its hasExpose flag. Card clicks and the extra events are sent
 * without checking either flag.
 */
package app.stats4;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpinspiration.entity.InspirationCardEntity;

/**
 * 统计上报
 */
public class StatsReporter {
    //是否初始化
    public static boolean initialized;

    //是否可上报
    public static boolean reportEnabled;

    //上报时使用的条数
    public static int lastNum;

    //是否可见
    public static boolean visible;

    /**
     * 初始化
     */
    public static void init() {
        // Before this call, the two flag setters only record their values and report nothing.
        initialized = true;
    }

    /**
     * 设置是否可见
     * @param visible 是否可见
     */
    public static void setVisible(boolean visible) {
        StatsReporter.visible = visible;
        // The show event is re-sent on every call, even when the value is unchanged. For example,
        // calling setVisible(true) twice with reporting enabled sends two events.
        if(initialized){
            reportShow(lastNum);
        }
    }

    /**
     * 设置统计开关
     * @param reportEnabled 是否可上报
     */
    public static void setReportEnabled(boolean reportEnabled) {
        StatsReporter.reportEnabled = reportEnabled;
        if(initialized){
            reportShow(lastNum);
        }
    }

    /**
     * 设置上报时使用的条数
     * @param lastNum 条数
     */
    public static void setLastNum(int lastNum) {
        // No report is sent here. The value is used by the next flag change.
        StatsReporter.lastNum = lastNum;
    }

    public static void reportShow(int num) {
        // Both flags are required. For example, enabled but not visible sends nothing.
        if (reportEnabled && visible) {
            BdStatisticsService.getInstance().report("10435", "act_id", "10435", "num", num);
        }
    }

    public static void reportClick(int num) {
        if (reportEnabled && visible) {
            BdStatisticsService.getInstance().report("10436", "act_id", "10436", "num", num);
        }
    }

    public static void reportCardExpose(int position, InspirationCardEntity entity) {
        // hasExpose is set only after reporting, so a given entity is exposed once until the flag
        // is reset elsewhere.
        if (entity!= null && !entity.hasExpose) {
            // cardType 1 maps to "0", and any other value, including 0, maps to "1".
            BdStatisticsService.getInstance().report("10437", "act_id", "10437", "type",
                    entity.cardType == 1 ? "0" : "1", "position", position, "title", entity.cardName);
            entity.hasExpose = true;
        }
    }

    public static void reportCardClick(int position, InspirationCardEntity entity) {
        // This event is not de-duplicated and not gated by reportEnabled or visible.
        if (entity != null) {
            BdStatisticsService.getInstance().report("10438", "act_id", "10438", "type",
                    entity.cardType == 1 ? "0" : "1", "position", position, "title", entity.cardName);
        }
    }

    /**
     * 上报 exid（事件 10439）
     * @param exid 扩展 id
     */
    public static void reportExtra(int exid) {
        // This event is sent regardless of initialized, reportEnabled and visible.
        BdStatisticsService.getInstance().report("10439", "act_id", "10439", "exid", exid);
    }

    /**
     * 上报 exid（事件 10440）
     * @param exid 扩展 id
     */
    public static void reportExtraClick(int exid) {
        BdStatisticsService.getInstance().report("10440", "act_id", "10440", "exid", exid);
    }
}
