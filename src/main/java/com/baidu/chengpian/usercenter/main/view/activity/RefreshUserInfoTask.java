/*
 * Task that refreshUserInfo runs when logged in: it resets the presenter's pass-auth flag, then
 * asks the presenter to load user info, passing forceRefresh through.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

public class RefreshUserInfoTask implements Runnable {

    public final NewAdministrateFragment owner;
    public final boolean forceRefresh;

    public RefreshUserInfoTask(final NewAdministrateFragment owner, final boolean forceRefresh) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        // Needs the presenter; refreshUserInfo checks it before scheduling this.
        NewAdministrateFragment.getPresenter(owner).resetPassAuthFlag();
        NewAdministrateFragment.getPresenter(owner).loadUserInfo(owner, forceRefresh);
    }
}
