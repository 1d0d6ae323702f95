/*
 * Handles the continue button of the privileges dialog: sends statistics event 6715 on each tap,
 * then closes the dialog without calling its listener.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ContinueClickListener implements View.OnClickListener {
    public final AutoPayPrivilegesDialog dialog;

    public ContinueClickListener(AutoPayPrivilegesDialog autoPayPrivilegesDialog) {
        this.dialog = autoPayPrivilegesDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BdStatisticsService.getInstance().sendEvent("6715", "act_id", "6715");
        this.dialog.dismiss();
    }
}
