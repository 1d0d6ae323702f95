/*
 * Click handler for the empty view's button, which first logs a tab event. If the login provider
 * reports a logged-in user, it opens a fixed in-app operation URL. Otherwise it starts login and
 * passes 327, the value MyPostFragment.onLoginSuccess checks to open that same URL once login
 * succeeds.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import app.account.ServiceRegistry;
import stats2.ProtocolManager;
import stats3.StatisticsLogger;

final class LoginClickListener implements View.OnClickListener {

    private final MyPostFragment fragment;

    LoginClickListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Returns before logging or navigating if the host activity is gone, so nothing is started
        // on a dead activity.
        if (CommonUtils2.isActivityGone(MyPostFragment.getEmptyClickActivity(fragment))) return;

        if (MyPostFragment.getTagEntity(fragment) != null) {
            StatisticsLogger.logTabEvent("10510", MyPostFragment.getTagEntity(fragment).tabKey);
        }

        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(
                MyPostFragment.getLoginActivity(fragment),
                    "bdchengpian://chengpian/operation?type=1005&is_need_login=true");
        } else {
            ServiceRegistry.getInstance().getShelfManager().startLogin(
                MyPostFragment.getLoginFailActivity(fragment), 327);
        }
    }
}
