/*
 * Supports the VIP voucher tip dialog. It supplies the voucher price the dialog displays, ignores
 * the negative button, and on the positive button builds a VIP payment URL and opens it as a web
 * page through the settings manager.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.paywizardservicecomponent.view.VipVoucherTipDialog;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import app.account.ServiceRegistry;

public class VipVoucherTipListener implements VipVoucherTipDialog.OnActionClickListener {

    private final HadesBaseFgActivity activity;

    private final String voucherPrice;

    public VipVoucherTipListener(HadesBaseFgActivity activity, String voucherPrice) {
        this.activity = activity;
        this.voucherPrice = voucherPrice;
    }

    @Override
    public String getVoucherPrice() {
        return voucherPrice;
    }

    @Override
    public void onNegativeClick() {
        // Do nothing.
    }

    @Override
    public void onPositiveClick() {
        // The URL is built from fixed arguments only, so every confirm opens the same payment page
        // with the same fixed title.
        String vipUrl = CommonUtils2.buildVipPayUrl("", "", "1303", "1027", 1);
        ServiceRegistry.getInstance().getSettingsManager().openWebPage(activity, "\u6363\u8c37VIP", vipUrl, 7, true);
    }

}
