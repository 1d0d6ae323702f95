/*
 * Forwards toggle changes to the dialog's current listener as 1 for checked and 0 for unchecked.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.widget.CompoundButton;

class ShareSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final CpDocEditShareDialog dialog;

    ShareSwitchListener(CpDocEditShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is read when the event fires, so one set later still receives events; while
        // it is unset, changes are dropped.
        if (CpDocEditShareDialog.getListener(dialog) != null) {
            CpDocEditShareDialog.getListener(dialog).onStatusChanged(isChecked ? 1 : 0);
        }
    }
}
