/*
 * Shows the VIP no-ad toast on the online activity only when VipNoAdToast.isReAdvDialogShow allows
 * it for that activity. Statistics action 6627 is tracked only then, so the event counts shown
 * toasts.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.base.view.widget.VipNoAdToast;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class VipAdToastTask implements Runnable {
    public final OnlineH5Activity activity;

    public VipAdToastTask(OnlineH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (VipNoAdToast.isReAdvDialogShow(this.activity)) {
            VipNoAdToast.show(this.activity);
            BdStatisticsService.getInstance().trackAction("6627");
        }
    }
}
