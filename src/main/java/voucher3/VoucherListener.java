/*
 * Callbacks for voucher loading: the busy state, the loaded list, and which voucher was chosen
 * under a key.
 */
package voucher3;

import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;

import java.util.List;

public interface VoucherListener {

    public void onLoadingChanged(boolean loading);

    public void onVouchersLoaded(List<VoucherEntity> vouchers);

    void onVoucherSelected(String key, VoucherEntity entity);

}
