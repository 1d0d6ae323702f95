/*
 * Reacts to clicks on the exit dialog. A non-empty route goes to UrlRouter, the negative button
 * does nothing, and the positive button logs a click statistic and exits the application.
 */
package com.baidu.chengpian.main.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.main.exit.view.ExitMessageDialog;

import app.commondialog.UrlRouter;

public class ExitDialogListener implements ExitMessageDialog.OnExitDialogClickListener {

    private final MainFragmentActivity mainActivity;

    public ExitDialogListener(MainFragmentActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onRouteClick(String route) {
        if (!TextUtils.isEmpty(route)) {
            UrlRouter.getInstance().routeUrlIfReady(mainActivity, route);
        }
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        BdStatisticsService.getInstance()
                .sendEvent("exit_dialog_click", "act_id", 5803);
        WKApplication.getInstance().exit();
    }
}
