/*
 * Finishes the share activity that created it when its popup is dismissed; each constructor sets
 * one target and leaves the other null.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.widget.PopupWindow;

public class DismissListener implements PopupWindow.OnDismissListener {

    private final CheckInShareActivity activity;

    private final ShareInvitationShareActivity invitationActivity;

    public DismissListener(CheckInShareActivity activity) {
        this.activity = activity;
        this.invitationActivity = null;
    }

    public DismissListener(ShareInvitationShareActivity activity) {
        this.invitationActivity = activity;
        this.activity = null;
    }

    @Override
    public void onDismiss() {
        // The invitation activity is checked first; otherwise the check-in activity is finished.
        if (invitationActivity != null) {
            invitationActivity.finish();
            return;
        }
        activity.finish();
    }
}
