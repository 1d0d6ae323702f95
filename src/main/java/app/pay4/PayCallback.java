/*
 * Logs the payment SDK's result code, then passes it to the caller's LBSPayBack. Codes 0 to 3 go
 * through unchanged with fixed messages for success, in progress, cancelled and failed. Any other
 * code is only logged, and the caller gets no result.
 */
package app.pay4;

import com.baidu.android.lbspay.LBSPayBack;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.poly.Cashier;

/**
 * 百度支付结果回调
 */

public class PayCallback extends Cashier.PayResultListener {
    public final PayManager payManager;
    public final LBSPayBack back;

    public PayCallback(PayManager payManager, LBSPayBack back) {
        this.payManager = payManager;
        this.back = back;
    }

    @Override
    public void onResult(int i, String s) {
        LogUtils2.d("百度支付", "支付结果  statusCode:" + i + "  payDesc:" + s);
        switch (i) {
            case 0:
                //支付成功
                back.onPayResult(0, "支付成功");
                break;
            case 1:
                back.onPayResult(1, "支付中");
                break;
            case 2:
                //支付取消
                back.onPayResult(2, "支付取消");
                break;
            case 3:
                //支付失败
                back.onPayResult(3, "支付失败");
                break;
            default:
                break;
        }
    }
}
