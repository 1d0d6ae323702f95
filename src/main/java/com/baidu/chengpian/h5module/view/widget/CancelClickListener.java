/*
 * Starts the cancel status check when cancel is tapped; the dialog stays open until
 * CancelAuthResultCallback handles the result.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.promo.CancelChecker;

public class CancelClickListener implements View.OnClickListener {
    public final AutoPayPrivilegesDialog dialog;

    public CancelClickListener(AutoPayPrivilegesDialog autoPayPrivilegesDialog) {
        this.dialog = autoPayPrivilegesDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new CancelChecker().checkCancelStatus(new CancelAuthResultCallback(this));
        // Event 6716 is sent on every tap, whatever the check's result.
        BdStatisticsService.getInstance().sendEvent("6716", "act_id", "6716");
    }
}
