package com.baidu.chengpian.h5module.hades.view.activity;

import android.widget.PopupWindow;

/**
 * Finishes the share activity whenever the image share panel is dismissed, however it was closed.
 */
class DismissListener implements PopupWindow.OnDismissListener{
    private final ShareInvitationShareActivity activity;

    public DismissListener(ShareInvitationShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
