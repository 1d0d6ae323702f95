/*
 * When the user turns on push from the guide dialog, clears the fragment's VIP notify shown flag
 * and then asks the fragment to show the VIP task reminder.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.uniformcomponent.ui.widget.OpenPushGuideDialog;

public class PushGuideListener implements OpenPushGuideDialog.OpenPushListener {

    public final HadesBaseFragment fragment;

    public PushGuideListener(HadesBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.OpenPushGuideDialog.OpenPushListener
    public void onOpenPush() {
        // The flag is reset first, so it is already false when the reminder call runs.
        HadesBaseFragment.setVipNotifyShown(this.fragment, false);
        HadesBaseFragment.callShowVipTaskReminder(this.fragment);
    }
}
