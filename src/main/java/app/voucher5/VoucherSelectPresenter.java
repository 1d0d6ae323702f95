/*
 * Holds voucher selection state for a payment screen and starts the payment. setVoucherData
 * installs a list and restores the selection from its isSelect flags; selectVoucher toggles one
 * entry, rewrites every flag so at most that index is 1, and notifies the view. startPay builds a
 * VoucherInfo from the fields stored by setPayParams plus the selected voucher's id or an empty
 * string, registers the payment listener on ServiceHolder and routes it. If setPayParams has not
 * been called first, startPay passes null order, product, amount and listener values.
 */
package app.voucher5;

import android.app.Activity;

import app.callback3.ResultRegistry;
import app.payment.params.VoucherInfo;
import app.pay2.ServiceHolder;
import router.PayRouter;
import voucher2.VoucherList;
import voucher3.VoucherListener;
import app.voucher4.VoucherService;

import cashier.PayDispatcher;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 券选择 Presenter
 */
public class VoucherSelectPresenter {
    private VoucherListener view;

    private VoucherList voucherData;

    private VoucherEntity selectedVoucher;

    /**
     * Flipped by both toggleState and selectVoucher, so selecting a voucher changes the value the
     * next toggleState reports to the view.
     */
    private boolean toggled = false;
    private ResultRegistry statistics;
    private String orderNo;
    private String productId;
    private String payAmount;
    private String payType;
    private PayDispatcher payListener;
    private String discountType;
    private String channel;
    private String sourceFrom;

    public VoucherSelectPresenter(VoucherListener view, String discountType) {
        this.view = view;
        this.discountType = discountType;
        this.statistics = new VoucherService();
    }

    public void setPayParams(String orderNo, String productId, String payAmount, final String payType,String sourceFrom,String channel, PayDispatcher payListener) {
        this.orderNo = orderNo;
        this.productId = productId;
        this.payListener = payListener;
        this.payAmount = payAmount;
        this.payType = payType;
        this.sourceFrom = sourceFrom;
        this.channel = channel;
    }

    /**
     * 发起支付，有已选券时携带券 ID
     */
    public void startPay(Activity activity) {

        // The two branches differ only in the voucher id ("" when none is selected), the log text
        // and the last route argument: 1 with a voucher, 0 without.
        if (selectedVoucher != null) {
            // The listener is placed on the shared ServiceHolder singleton before routing, in both
            // branches.
            ServiceHolder.getInstance().setService(payListener);
            VoucherInfo voucherInfo = new VoucherInfo(orderNo,productId, payAmount, payType , selectedVoucher.voucherId ,sourceFrom,channel);
            voucherInfo.setContext(activity);
            voucherInfo.setIconUrl(WKConfig.getInstance().pageSourceTag);
            voucherInfo.setStatusText(discountType);
            LogUtils2.log("-----------1--discountType:"+discountType);
            PayRouter.route(voucherInfo, payListener,1);
        } else {
            ServiceHolder.getInstance().setService(payListener);
            VoucherInfo voucherInfo = new VoucherInfo(orderNo,productId, payAmount, payType, "" ,sourceFrom,channel);
            voucherInfo.setContext(activity);
            voucherInfo.setIconUrl(WKConfig.getInstance().pageSourceTag);
            voucherInfo.setStatusText(discountType);
            LogUtils2.log("-----------2--discountType:"+discountType);
            PayRouter.route(voucherInfo, payListener,0);
        }
    }

    public VoucherEntity getSelectedVoucher() {
        return selectedVoucher;
    }

    /**
     * 切换状态并通知 View
     */
    public void toggleState() {

        toggled = !toggled;
        if (view != null) {
            view.onLoadingChanged(toggled);
        }
    }

    /**
     * 刷新券列表
     */
    public void refreshVouchers() {

        if (view != null && voucherData != null) {
            view.onVouchersLoaded(voucherData.vouchers);
        }
    }

    /**
     * 选择券
     *
     * @param index 券索引
     */
    public void selectVoucher(int index) {

        // Out-of-range input is ignored with no view callback; for example, with 3 vouchers index
        // 3 or -1 returns here and leaves the selection and flags unchanged.
        if (voucherData == null ||voucherData.vouchers == null ||  index < 0 || voucherData.vouchers.size() <= index) {
            return;
        }

        VoucherEntity id = voucherData.vouchers.get(index);

        // Selection is matched by voucherId, not by object identity, so tapping the already
        // selected voucher clears the selection.
        if (selectedVoucher != null && id != null && id.voucherId.equals(selectedVoucher.voucherId)) {
            selectedVoucher = null;

        } else {
            selectedVoucher = id;

        }
        // Example with 3 vouchers: selecting index 1 gives flags 0,1,0; selecting index 1 again
        // clears the selection and gives 0,0,0.
        for (int i = 0; i < voucherData.vouchers.size(); i++) {
             if (selectedVoucher != null) {
                   if (i == index) {
                      voucherData.vouchers.get(i).isSelect = 1;
                   } else {
                      voucherData.vouchers.get(i).isSelect = 0;
                  }
            } else {
                 voucherData.vouchers.get(i).isSelect = 0;
             }
        }
        // toggled flips only when a view is attached, and the view receives the list subtitle
        // together with the new selection, which may be null.
        if (view != null) {
            toggled = !toggled;
            view.onVoucherSelected(voucherData.subtitle, selectedVoucher);
        }
    }

    /**
     * 设置券数据
     */
    public void setVoucherData(VoucherList data) {

        // When data or its list is null, voucherData is still replaced but selectedVoucher keeps
        // its previous value.
        voucherData = data;
        // Restores the selection from the isSelect flags. If several are 1, the last one wins. If
        // none is 1, the selection is cleared.
        if (voucherData != null && voucherData.vouchers != null) {
            selectedVoucher = null;
            for (int i = 0; i < voucherData.vouchers.size(); i++) {
                if (voucherData.vouchers.get(i).isSelect == 1) {
                    selectedVoucher = voucherData.vouchers.get(i);
                }
            }
        }
    }

    /**
     * 更新 View 引用
     */
    public void setView(VoucherListener view) {
        // A null view is accepted; every callback checks for it, so updates are then silently
        // skipped.
        this.view = view;
    }
}
