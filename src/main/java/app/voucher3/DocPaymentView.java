/*
 * Callbacks that a document payment screen implements so that other code can drive it. Through
 * them it is asked to show, update and close a progress dialog and to start sharing. They also
 * report voucher data, payment success, failure or cancel for a PaymentHost, the result of saving
 * to the cloud library, download failures and e-mail sending. It must also provide a Context.
 */
package app.voucher3;

import android.content.Context;

import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;
import com.baidu.chengpian.uniformcomponent.exception.WKError;

import app.base.AiCheckBase;
import app.share5.ShareContent;
import payment.PaymentHost;

/**
 * 文档支付界面回调
 */
public interface DocPaymentView {

    void refreshProgress(int progress);

    /**
     * 获取上下文
     */
    Context getMContext();

    /**
     * 转存文档失败
     */
    void docTransSaveFail(WKError.WenkuError error);

    /**
     * 含有代金券流程
     */
    void docVoucherSuccess(final DocAvailableVoucherEntity.VoucherData voucherData);

    /**
     * 显示自定义进度条
     */
    void showProgressDialog(String path, AiCheckBase aiCheck);

    /**
     * 关闭自定义进度条
     */
    void dismissProgressDialog();

    /**
     * 转存到云文库
     */
    void docTransSaveSuccess();

    /**
     * 调用分享
     */
    void startShare(int position, ShareContent shareContent);

    /**
     * 支付失败
     */
    void payFailed(PaymentHost type);

    /**
     * 支付成功
     */
    void paySuccess(PaymentHost type);

    /**
     * 下载文件失败
     */
    void downloadFail(WKError.WenkuError error);

    /**
     * 支付取消
     */
    void payCancel(PaymentHost type);

    /**
     * 发送到邮箱成功
     */
    void sendToEmail(String msg);

}
