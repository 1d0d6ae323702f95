package com.baidu.chengpian.h5module.hades.view.activity;

import android.widget.PopupWindow;

/**
 * Closing the share popup always finishes CheckInShareActivity.
 */
public class DismissListener implements PopupWindow.OnDismissListener {

    private final CheckInShareActivity activity;

    public DismissListener(CheckInShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
