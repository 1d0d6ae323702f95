/*
 * Listener for the member-only welfare dialog built by VipChannelH5Fragment. The positive button
 * opens the VIP payment web page with the fragment's activity through the action handler; the
 * negative button does nothing.
 */
package com.baidu.chengpian.h5module.hades.view;

import app.account.ServiceRegistry;
import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * Vip支付对话框回调
 */

public class VipPayDialogCallback implements MessageDialog.MsgDialogAllCallBack {

    private final VipChannelH5Fragment fragment;

    public VipPayDialogCallback(VipChannelH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        ServiceRegistry.getInstance().getActionHandler().openWebPage(VipChannelH5Fragment.getContextActivity(fragment), "捣谷VIP", false,
                "https://app.example/san-home/vip_pay?vipPaySource=1300", false, 4, 22);
    }

    @Override
    public void onNegativeClick() {

    }
}
