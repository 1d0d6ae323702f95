/*
 * Logs analytics action 10292 when the community checkbox is clicked, with the panel's share
 * source and its community selection.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.view.View;

import stats2.ProtocolManager;

public class CommunityButtonClickListener implements View.OnClickListener {
    private final ShareChannelPanel panel;

    public CommunityButtonClickListener(ShareChannelPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // The checkbox toggles, and its check listener updates the flag, before onClick fires, so
        // the logged 1 or 0 is the new state.
        ProtocolManager.getInstance().getLogger()
                .addAct("10292",
                        "act_id", "10292",
                        "source", panel.shareBean.source,
                        "extraShareToCommunity", panel.shareBean.selectExtraShareToCommunity ? 1 : 0);
    }
}
