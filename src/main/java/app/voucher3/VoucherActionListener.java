/*
 * Actions raised by a voucher panel: opening VIP, dismissing, paying with the clicked View, and
 * changing the selected voucher.
 */
package app.voucher3;

import android.view.View;

import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;

/**
 * 监听开通vip按钮点击回调
 */
public interface VoucherActionListener {

    // 开通vip
    void openVip();

    void dissmiss();
    // 支付回调
    void pay(View v);
    // 更新选中的代金券
    void updateVoucher(DocAvailableVoucherEntity.VoucherInfo item);

}
