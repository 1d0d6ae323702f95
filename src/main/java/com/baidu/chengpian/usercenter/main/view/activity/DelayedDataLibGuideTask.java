/*
 * Runnable that checkDataLibGuide(true) posts 5 seconds ahead. If the page is still visible, it
 * calls the check again with false, which goes straight to the presenter instead of scheduling
 * again.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

public class DelayedDataLibGuideTask implements Runnable {

    public final NewAdministrateFragment owner;

    public DelayedDataLibGuideTask(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (NewAdministrateFragment.isPageVisibleFlag(owner)) {
            owner.checkDataLibGuide(false);
        }
    }
}
