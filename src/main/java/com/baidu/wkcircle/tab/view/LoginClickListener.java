/*
 * Click handler that first records a statistics action with the user's VIP flag. It then sends a
 * logged-out user to the login page, or runs the fragment's login action handler for a logged-in
 * user.
 */
package com.baidu.wkcircle.tab.view;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import account.AccountManager;

import router.ServiceLocator;

public class LoginClickListener implements View.OnClickListener {
    public final WkCircleTabFragment fragment;

    public LoginClickListener(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().addAct("7343", "act_id", "7343", "isVip", WKConfig.getInstance().isVip());
        // Login takes priority, so the handler runs only when the user is logged in and the
        // handler is non-null; the login branch casts the context to Activity, so the fragment
        // must be attached to one.
        if(!AccountManager.getInstance().getUserService().isLogin())
            ServiceLocator.getInstance().getRouter().login((Activity) this.fragment.getContext(), 136);
        else if(WkCircleTabFragment.getLoginActionHandler(this.fragment) != null)
            WkCircleTabFragment.getLoginActionHandler(this.fragment).handleAction();
    }
}
