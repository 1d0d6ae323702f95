/*
 * Routes taps on the print button, send button, back arrow and tip card to the owning activity,
 * chosen by view id. Print and send first log the same statistics event with the button's label as
 * its type, then call the activity's static bridges. Back goes through finish, which also
 * unregisters the page's event handlers and drops its pending ticks and polls. The tip card goes
 * to handleTipAction.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;

/**
 * PictureScanImageExportActivity的按钮点击监听类.
 */
public class PictureScanImageExportActivity$ButtonClickListener implements View.OnClickListener {

    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$ButtonClickListener(PictureScanImageExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        final int printBtn = R.id.btn_print;
        final int sendBtn = R.id.btn_send;
        final int backId = R.id.nc_goto_back;
        final int tipViewId = R.id.tip_view;
        if (id == printBtn) {
            BdStatisticsService.getInstance().sendEvent("8285", "act_id", "8285", "type", "打印");
            PictureScanImageExportActivity.onPrintClick(activity);

        } else if (id == sendBtn) {
            BdStatisticsService.getInstance().sendEvent("8285", "act_id", "8285", "type", "发送");
            PictureScanImageExportActivity.onShareClick(activity);

        } else if (id == backId) {
            activity.finish();

        } else if (id == tipViewId) {
            PictureScanImageExportActivity.doHandleTipAction(activity);
        }
    }
}
