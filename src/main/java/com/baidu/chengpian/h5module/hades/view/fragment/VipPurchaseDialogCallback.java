/*
 * Dialog callback for a VIP prompt: the positive button opens a VIP payment H5 page from the
 * owning fragment's activity, and the negative button does nothing.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import app.account.ServiceRegistry;
import com.baidu.chengpian.base.view.widget.MessageDialog;

public class VipPurchaseDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    public final CommonHadesH5Fragment owner;

    public VipPurchaseDialogCallback(CommonHadesH5Fragment owner) {
        this.owner = owner;
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        // The title, the two false flags and the trailing 4 and 22 are passed to the settings
        // manager's page opener as given.
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(this.owner.getActivity(), "捣谷VIP", false, "https://app.example/san-home/vip_pay?vipPaySource=1300", false, 4, 22);
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
    }
}
