/*
 * Mirrors the community checkbox into the panel's share bean and saves it to preferences on every
 * change.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.widget.CompoundButton;

public class CommunityCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ShareChannelPanel panel;

    public CommunityCheckListener(ShareChannelPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShareChannelPanel.getShareBean(panel).selectExtraShareToCommunity = isChecked;
        // This has to follow the assignment, because saving reads the bean flag.
        panel.saveCommunitySwitch();
    }
}
