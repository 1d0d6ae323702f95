/*
 * Routes taps on the H5 page header to actions on CommonHadesH5Activity, reading its fields and
 * calling its static helpers. Back passes through a chain of handlers, each of which may consume
 * it. If none does, it steps back in WebView history, runs the VIP-recall exit, or finishes the
 * page. The right button's action depends on the page type and on the icon the activity has set: a
 * JS callback, a share sheet, or a positioned more-menu dialog.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.share5.ShareManager;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.account.ServiceRegistry;
import app.stat2.StatisticsApi;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.h5module.view.widget.MenuMoreDialog;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;
import stats2.ProtocolManager;

/**
 * @Description: webView头部按钮点击监听
 */
public class HeaderButtonListener implements CommonHadesH5HeaderView.HeaderBtnListener {
    private final CommonHadesH5Activity activity;
    public HeaderButtonListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        // Order matters here. Each handler that returns true claims the press, so the later steps,
        // including history navigation and finish, are skipped.
        if (activity.needBackSingleHadesStack()) {
            return;
        }
        if (activity.isSubjectHome) {
            if (CommonHadesH5Activity.handleSubjectHomeBack(activity)) {
                return;
            }
        }
        if (CommonHadesH5Activity.interceptBackClick(activity)) {
            return;
        }
        // History navigation is used only when the activity allows going back and the WebView has
        // a previous entry.
        if (activity.isBack && activity.webView != null &&
                activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else if (activity.isVipRecall) {
            CommonHadesH5Activity.handleVipRecallExit(activity, true, null);
        } else {
            if (activity.webView != null) {
                String url = activity.webView.getUrl();
                // Before finishing, leaving a PPT preview page is reported with its preview
                // version. The first preview's base URL is tested first, so a URL containing both
                // base URLs is counted as v1.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains(PPTPreviewActivity.BASE_URL)) {
                        BdStatisticsService.getInstance().sendEvent("8211",
                                "act_id",
                                "8211",
                                "path", PPTPreviewActivity.BASE_URL,
                                "type",
                                "v1");
                    } else if (url.contains(PPTPreviewV2Activity.BASE_URL)) {
                        BdStatisticsService.getInstance().sendEvent("8211",
                                "act_id",
                                "8211",
                                "path", PPTPreviewV2Activity.BASE_URL,
                                "type",
                                "v2");
                    }
                }
            }
            activity.finish();
        }
    }

    @Override
    public void onImageTextClick() {
        // Opens the settings manager page identified by the key string, with the given title.
        ServiceRegistry.getInstance().getSettingsManager().openPage(activity, "我的下载券", "my_load_ticket_page");
    }

    @Override
    public void onRightBtnClick() {
        // Page-from type 125 takes priority over the icon check and hands sharing to the page
        // through a JS callback.
        if (activity.mPageFromType == 125) {
            BdStatisticsService.getInstance().trackAction("7437");
            activity.onJsCallback("", "clickNaShare", "");
        } else if (activity.rightBtnResId == R.drawable.ic_right_share) {
            // Share data comes from fields the activity filled earlier, and the share is reported
            // with the current page URL.
            WenkuBook book = new WenkuBook();
            book.shareUrl = activity.shareClickUrl;
            book.mTitle = activity.shareTitle;
            book.shareDes = activity.shareDes;
            book.shareSmallPicUrl = activity.sharePicUrl;
            ShareManager.getInstance().share(1, book, activity);
            CommonHadesH5Activity.shareStatistic(activity, 1, activity.webView.getUrl());
        } else if (activity.rightBtnResId == R.drawable.h5_reader_more){
            CommonHadesH5Activity.hideReaderFooter(activity);
            // Each tap builds a new more-menu dialog using the current night-mode flag.
            // setMoreDialog stores it on the activity, and it is then read back as moreMenuDialog
            // to configure it.
            CommonHadesH5Activity.setMoreDialog(activity, new MenuMoreDialog(activity, R.style.MoreDialog, activity.isReaderNightMode, activity.moreMenuClickListener));
            activity.moreMenuDialog.setCanceledOnTouchOutside(true);
            Window window =  activity.moreMenuDialog.getWindow();
            // Without a window, the dialog is not shown and no click is reported.
            if (window == null) {
                return;
            }
            // New layout params anchor the menu to the top end corner, 21dp in from the end and
            // 45dp down, converted to pixels for the device.
            WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
            wl.y = DeviceUtils2.dpToPx(activity, 45.0F);
            wl.x = DeviceUtils2.dpToPx(activity, 21.0F);
            wl.gravity = Gravity.END | Gravity.TOP;
            window.setAttributes(wl);
            activity.moreMenuDialog.show();
            StatisticsApi.logEventId("h5_more_click", R.string.stat_h5_more);
            BdStatisticsService.getInstance().sendEvent("h5_more_click",
                    "act_id", 5128);
        }
    }

    @Override
    public void onRightTextClick() {
        // Connectivity is checked against the application context. When offline, a short toast is
        // shown and the right-text handler is not called.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    com.baidu.chengpian.uniformcomponent.R.string.network_not_available);
            return;
        }
        CommonHadesH5Activity.handleRightTextClick(activity);
    }

    @Override
    public void onTitleClick() { }
}
