/*
 * Reacts to the share dialog. The negative button only sends a statistics event, while the
 * positive button sends its own event and triggers window.clickShareAction in the fragment's web
 * view.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ShareDialogListener implements CommonMessageDialog.MsgDialogAllCallBack {

    @NonNull
    private final AigcCreationFragment fragment;
    public ShareDialogListener(@NonNull AigcCreationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onNegativeClick() {
        BdStatisticsService statsService = BdStatisticsService.getInstance();
        statsService.sendEvent("8480",
                "act_id", "8480");
    }

    @Override
    public void onPositiveClick() {
        // Without an agent web nothing happens, not even the event, so positive clicks are
        // recorded only when the share call can be made.
        if (AigcCreationFragment.agentWebOf(fragment) != null) {
            BdStatisticsService statsService = BdStatisticsService.getInstance();
            statsService.sendEvent("8479",
                    "act_id", "8479");
            AigcCreationFragment.agentWebOf(fragment).loadUrl("javascript:window.clickShareAction();");
        }
    }

}
