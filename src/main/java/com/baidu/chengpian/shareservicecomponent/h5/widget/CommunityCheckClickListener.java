/*
 * Logs analytics act 10292 on each click of the community checkbox, with the bean's source and its
 * community flag as 1 or 0.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.view.View;

import stats2.ProtocolManager;

public class CommunityCheckClickListener implements View.OnClickListener {
    public final H5BlackShareListDialog dialog;

    public CommunityCheckClickListener(H5BlackShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles its state, which fires the checked-change listener, before it
        // calls onClick, so the flag read here is already the new value.
        ProtocolManager.getInstance().getLogger().addAct(
                "10292",
                "act_id", "10292",
                "source", dialog.mShareBean.source,
                "extraShareToCommunity", dialog.mShareBean.selectExtraShareToCommunity ? 1 : 0);
    }
}
