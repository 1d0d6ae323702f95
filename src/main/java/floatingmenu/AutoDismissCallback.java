/*
 * Reports a click statistic, opens the popup's menu and schedules the popup's shared collapse task
 * after the given delay. It runs as the callback of FloatingMenuPopup.shouldShowAndCount, so it
 * runs only after the daily show limit has allowed the show. For the reader source it marks the
 * bubble guide as shown today, and if the config flag is set it stops before expanding.
 */
package floatingmenu;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import stats2.Task2;

import app.util5.TaskExecutor2;

/**
 * @description 悬浮球二级菜单展示回调：上报、展开，并延时自动收起
 */
public class AutoDismissCallback implements Task2 {

    public final FloatingMenuPopup popup;

    public final long delay;

    public AutoDismissCallback(FloatingMenuPopup popup, long delay) {
        this.popup = popup;
        this.delay = delay;
    }

    /**
     * Only homepage, data_lib, reader and my_upload produce an event type; any other source, such
     * as vip_tab or scan_page, leaves type null and sends nothing.
     */
    public final void reportClick(String from) {
        // 上报打点 8108，type 取值：homepage、data_lib、reader、my_upload
        String type = null;
        if ("homepage".equals(from)) {
            type = "homepage";
        } else if ("data_lib".equals(from)) {
            type = "data_lib";
        } else if ("reader".equals(from)) {
            type = "reader";
        } else if ("my_upload".equals(from)) {
            type = "my_upload";
        }

        if (!TextUtils.isEmpty(type))
            BdStatisticsService.getInstance().sendEvent(
                    "8108", "act_id", "8108", "type", type);
    }

    @Override
    public void call() {
        if (FloatingMenuPopup.getEntityOf(popup) != null) {
            reportClick(FloatingMenuPopup.getEntityOf(popup).from);

            if ("reader".equals(FloatingMenuPopup.getEntityOf(popup).from)) {
                WKConfig.getInstance().setBubbleGuideToday(true);
                if (WKConfig.getInstance().isTfUserBubbleGuideToday()) {
                    // Returning here skips both expand and the collapse scheduling, so the menu
                    // does not open.
                    return;
                }
            }
        }
        // Any pending collapse is removed first, so calling this twice restarts the countdown
        // instead of queueing two collapses.
        TaskExecutor2.removeCallbacks(FloatingMenuPopup.getCollapseTaskOf(popup));

        popup.expand();

        TaskExecutor2.postDelayed(FloatingMenuPopup.getCollapseTaskOf(popup), delay);
    }
}
