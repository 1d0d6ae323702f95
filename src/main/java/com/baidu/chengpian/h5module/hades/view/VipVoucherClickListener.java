/*
 * Handles the VIP voucher tip dialog. The positive button opens the VIP payment page with a fixed
 * source parameter, and the negative button does nothing. The dialog can read the price given at
 * construction through getVoucherPrice.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.paywizardservicecomponent.view.VipVoucherTipDialog;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import services.ServiceLocator;

public class VipVoucherClickListener implements VipVoucherTipDialog.OnActionClickListener {
    public final HadesBaseActivity activity;
    public final String voucherPrice;

    public VipVoucherClickListener(HadesBaseActivity activity, String voucherPrice) {
        this.activity = activity;
        this.voucherPrice = voucherPrice;
    }

    @Override // com.baidu.chengpian.paywizardservicecomponent.view.VipVoucherTipDialog.OnActionClickListener
    public void onPositiveClick() {
        // The source parameter is built from fixed values, so every purchase started here carries
        // the same source.
        ServiceLocator.getInstance().getPayService().openVipPayPage(this.activity, CommonUtils2.buildSourceParam("", "", "1303", "1027", 1), "\u6363\u8c37VIP");
    }

    @Override // com.baidu.chengpian.paywizardservicecomponent.view.VipVoucherTipDialog.OnActionClickListener
    public void onNegativeClick() {
    }

    @Override // com.baidu.chengpian.paywizardservicecomponent.view.VipVoucherTipDialog.OnActionClickListener
    public String getVoucherPrice() {
        return this.voucherPrice;
    }
}
