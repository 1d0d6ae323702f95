/*
 * Runnable that initViews posts 200 ms ahead to do the deferred setup, then load user data and
 * call the cache manager's onUserCenterReady.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import app.account.ServiceRegistry;

public class DelayInitViewsTask implements  Runnable  {
    public final NewAdministrateFragment owner;

    public DelayInitViewsTask(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Must run first: refreshUserData returns at once while the presenter is null, and the
        // presenter is only created inside delayInitViews.
        owner.delayInitViews();
        owner.refreshUserData();
        ServiceRegistry.getInstance().getCacheManager().onUserCenterReady();
    }
}
