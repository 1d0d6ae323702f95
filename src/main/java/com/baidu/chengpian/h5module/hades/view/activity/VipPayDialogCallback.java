/*
 * Dialog callback that opens the VIP payment H5 page through the settings manager when the
 * positive button is clicked. The negative click does nothing.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import app.account.ServiceRegistry;

public class VipPayDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    private final CommonHadesH5Activity activity;

    public VipPayDialogCallback(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // The activity serves as the context for the new page, and the remaining flags and numbers
        // are passed through unchanged.
        ServiceRegistry.getInstance().getSettingsManager()
                .openH5Page(activity, "\u6363\u8c37VIP", false,
                        "https://vip.example/san-home/vip_pay?vipPaySource=1300",
                        false, 4, 22);
    }

    @Override
    public void onNegativeClick() {
    }

}
