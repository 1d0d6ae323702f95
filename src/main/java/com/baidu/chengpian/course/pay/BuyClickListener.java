/*
 * Handles a tap on the add-on purchase button. It logs statistics action 6439 with the goods id,
 * fires the view's confirm callback and selects the wallet pay channel, and only after those steps
 * warns with a long toast when config disables payment.
 */
package com.baidu.chengpian.course.pay;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import component.toolkit.utils.toast.WenkuToast;

public class BuyClickListener implements View.OnClickListener {
    private final ValviRexView valviRexView;

    public BuyClickListener(ValviRexView valviRexView) {
        this.valviRexView = valviRexView;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService
                .getInstance()
                .addAct("6439", "act_id", 6439, "goodsId", valviRexView.getGoodsId());
        // The listener is used without a null check, so setConfirmBtnListener must be called on
        // the view before the button can be tapped.
        valviRexView.getConfirmListener().onConfirm();
        valviRexView.getWalletPayView().selectWalletPayChannel();
        if (WKConfig.isPayDisabled()) {
            WenkuToast.showLong(valviRexView.getActivity(), "支付异常，暂时无法购买");
        }

    }
}
