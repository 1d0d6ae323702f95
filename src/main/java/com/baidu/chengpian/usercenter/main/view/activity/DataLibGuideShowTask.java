/*
 * Runnable that refreshDataLibGuide posts 300 ms ahead. When it runs, it shows the guide dialog
 * next to the fragment's data-library view with the stored entry's toastMsg, and only if the page
 * is still marked visible.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import com.baidu.chengpian.usercenter.main.view.widget.UserCenterDataLibGuideDialog;

public class DataLibGuideShowTask implements Runnable {
    public final NewAdministrateFragment owner;

    public DataLibGuideShowTask(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Visibility is checked again because the page may have been hidden during the delay.
        if (NewAdministrateFragment.isPageVisible(owner)) {
            String guideText = NewAdministrateFragment.getDataLibEntity(owner).toastMsg;
            UserCenterDataLibGuideDialog.showUserCenterDataLibGuide(NewAdministrateFragment.getOwnerActivity(owner), NewAdministrateFragment.getDataLibView(owner), guideText);
        }
    }
}
