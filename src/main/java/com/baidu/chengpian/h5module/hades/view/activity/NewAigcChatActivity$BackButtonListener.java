/*
 * Handles clicks on the chat page's back icon. It records the exit with both trackers and then
 * lets the hosted fragment intercept the back step. Only when the fragment does not intercept does
 * it tell the H5 page it is closing and finish the activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

import aigc.page.PageTracker;

import com.baidu.chengpian.uniformcomponent.utils.UploadTracker;

public class NewAigcChatActivity$BackButtonListener implements View.OnClickListener {
    private final NewAigcChatActivity activity;

    public NewAigcChatActivity$BackButtonListener(NewAigcChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view with another id do nothing.
        if (v.getId() == com.baidu.chengpian.h5module.R.id.iv_back) {
            if (PageTracker.getInstance() != null) {
                PageTracker.getInstance().onUserExit();
            }

            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportChatBack();
            }

            if (NewAigcChatActivity.interceptBackFor(this.activity)) {
                return;
            }

            this.activity.noticeH5ClosePage();
            this.activity.finish();
        }

    }
}
