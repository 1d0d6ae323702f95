/*
 * Shows the profile-modify guide dialog after checkProfileGuide's delay. It first re-checks
 * conditions that may have changed during the wait, then stores the show time that the weekly
 * limit in checkProfileGuide reads.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.chengpian.uniformcomponent.ui.widget.CpProfileModifyGuideDialog;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.PrefsStore;

public class NewTabPageFragment$ProfileGuideRunnable implements Runnable {
    public final NewTabPageFragment fragment;

    public NewTabPageFragment$ProfileGuideRunnable(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The activity may have finished during the 800 ms delay; building a dialog on it then
        // would fail.
        if (CommonUtils2.isActivityGone(fragment.getActivity())) {
            return;
        }
        // A push notification dialog already on screen takes priority, so the guide waits for a
        // later trigger.
        if (fragment.pushDialog != null && fragment.pushDialog.isShowing()) {
            LogUtils2.log("----3220---修改资料引导弹窗---Push 通知弹窗正在展示，本次不展示");
            return;
        }
        if (fragment.profileGuideDialog != null && fragment.profileGuideDialog.isShowing()) {
            LogUtils2.log("----3220---修改资料引导弹窗---弹窗正在展示中，不重复展示");
            return;
        }
        fragment.profileGuideDialog = new CpProfileModifyGuideDialog(fragment.getActivity());
        fragment.profileGuideDialog.show();
        // The time is saved only after an actual show, so skipped runs do not restart the 7-day
        // window.
        PrefsStore.getInstance().saveLong("profile_modify_guide_last_show_time", System.currentTimeMillis());
    }
}
