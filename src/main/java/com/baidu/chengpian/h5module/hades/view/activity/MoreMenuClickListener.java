/*
 * Handles the three entries of the reader's more menu. The first opens the buy dialog for the
 * current document, the second closes the menu and shows the font footer, and the third toggles
 * night mode and saves it. All of the shared state lives in fields of the activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.protocol.OnMoreMenuClickListener;

import app.util5.PrefsStore;
import stats2.ProtocolManager;
import app.stat2.StatisticsApi;

public class MoreMenuClickListener implements OnMoreMenuClickListener {
    private final CommonHadesH5Activity activity;

    public MoreMenuClickListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstMenuClick() {
        // docId and docTitle fall back to empty strings; the click is then reported with code 2
        // and the page URL.
        activity.bridgeEvent.payBridge.showBuyDialog(activity, activity.activityOnlineH5Layout, activity.getArg("docId", ""), activity.getArg("docTitle", ""));
        activity.reportMenuClick(2, activity.webView.getUrl());
    }

    @Override
    public void onSecondMenuClick() {
        // Dismisses the menu before the footer is shown; a null dialog is skipped.
        if (activity.moreMenuDialog != null) {
            activity.moreMenuDialog.dismiss();
        }
        activity.showReaderFooter();
        StatisticsApi.logEventId("h5_font_click", R.string.stat_h5_font);
        // The same font click is logged to both statistics services.
        BdStatisticsService.getInstance().reportEvent("h5_font_click", "act_id", 5130);
    }

    @Override
    public void onThirdMenuClick() {
        // Colors follow the old flag: leaving night mode sets the light background and day style
        // 1, while entering it sets the dark background and style 0.
        if (activity.isReaderNightMode) {
            activity.footerSeekBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_F7F8F2));
            activity.bridgeEvent.payBridge.setDayStyle(activity.webView, 1);
        } else {
            activity.footerSeekBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_1D1D1F));
            activity.bridgeEvent.payBridge.setDayStyle(activity.webView, 0);
        }
        // The flag flips after the bridge call, so the title bar and the saved value both get the
        // new mode.
        activity.isReaderNightMode = !activity.isReaderNightMode;
        activity.onlineH5TitleRoot.setNightMode(activity.isReaderNightMode);
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitBoolean(
                "h5_reader_is_night_mode", activity.isReaderNightMode);
    }
}
