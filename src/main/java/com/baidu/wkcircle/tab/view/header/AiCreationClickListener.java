/*
 * Handles a tap on the AI creation tab by reporting a statistics event first. A logged-out user is
 * sent to login with request code 293, which IndexHeaderTabsView.onLoginSuccess matches to resume
 * opening. A logged-in user goes straight to the opening path.
 */
package com.baidu.wkcircle.tab.view.header;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import account.AccountManager;

import services.ServiceLocator;

public class AiCreationClickListener implements View.OnClickListener {

    public final IndexHeaderTabsView tabsView;

    public AiCreationClickListener(IndexHeaderTabsView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().reportEvent("8215");
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            // Casting the context to Activity requires the tabs view to be inflated inside an
            // Activity.
            ServiceLocator.getInstance().getCommonService().startLogin((Activity) tabsView.getContext(),
                    293);
        } else {
            IndexHeaderTabsView.onAiCreationClicked(tabsView);
        }

    }
}
