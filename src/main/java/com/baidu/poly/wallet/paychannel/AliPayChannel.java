/*
 * Runs an Alipay payment through the SDK's PayTask and reports the outcome to a ChannelPayCallback
 * as code 0, 1, 2 or 3. pay checks the order info, stores the callback in the listener field, then
 * hands a Runnable to ThreadPoolUtil. That worker calls payV2, wraps the returned map in
 * AliPayResult and posts it as an SDK_PAY_FLAG message to a main-looper Handler, which maps
 * resultStatus to a code. The worker's error path and the handler both read the shared listener
 * field, so a second pay call replaces the callback they use.
 */
package com.baidu.poly.wallet.paychannel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.baidu.poly.thread.ThreadPoolUtil;

import java.util.Map;

/**
 * 支付宝支付
 * 
 *
 */
public class AliPayChannel {
    /**
     * 支付宝sdk
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Key read from ChannelPayInfo.payInfo with optString; its value is the order string given to
     * payV2.
     */
    public static final String KEY_ORDER_INFO = "orderInfo";

    public ChannelPayCallback listener;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            // Clears any other queued messages and callbacks on this handler first, so only the
            // result now being handled is delivered.
            handler.removeCallbacksAndMessages(null);

            switch (msg.what) {
            case SDK_PAY_FLAG: {
                AliPayResult payResult = (AliPayResult) msg.obj;
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // If the map had no memo, string concatenation gives "ali pay null".
                String resultMsg = "ali pay " + payResult.getMemo();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, AliPayResult.ALI_PAY_SUCCESS)) {
                    listener.onResult(0, resultMsg);

                } else if (TextUtils.equals(resultStatus, AliPayResult.ALI_PAY_WAIT)) {
                    // 判断resultStatus 为"8000"则代表支付结果确认中
                    listener.onResult(1, resultMsg);

                } else if (TextUtils.equals(resultStatus, AliPayResult.ALI_PAY_CANCEL)) {
                    // Cancel maps to 2. A network error and every unmatched status map to 3,
                    // including a null status when the SDK map lacked resultStatus.
                    listener.onResult(2, resultMsg);

                } else if (TextUtils.equals(resultStatus, AliPayResult.ALI_PAY_NETWORK_ERROR)) {
                    // The network-error case swaps the SDK memo for a fixed message.
                    resultMsg = "ali pay 网络连接出错";
                    listener.onResult(3, resultMsg);

                } else {
                    // 其他值就可以判断为支付失败
                    listener.onResult(3, resultMsg);
                }
                break;
            }
            default:
                break;
            }
        };
    };

    /**
     * 支付宝支付
     * 
     * @param activity
     *            activity
     * @param orderInfo
     *            订单信息
     * @param listener
     *            支付回调
     */
    public void pay(final Activity activity, final ChannelPayInfo orderInfo, ChannelPayCallback listener) {

        // Missing order info is reported at once with code 3 on the caller's thread, before any
        // listener is stored or work is queued.
        if (orderInfo == null || orderInfo.payInfo == null) {
            listener.onResult(3, "ali pay info error");
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                try {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the payment flow returns, which is why it runs on the
                    // pool thread rather than the caller's.
                    Map<String, String> result = alipay.payV2(orderInfo.payInfo.optString(KEY_ORDER_INFO), true);
                    AliPayResult alipayResult = new AliPayResult(result);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = alipayResult;
                    handler.sendMessage(msg);

                } catch (Throwable e) {
                    // Exceptions from the SDK call are reported here with code 3 directly on the
                    // worker thread, not through the handler.
                    if (null != AliPayChannel.this.listener) {
                        AliPayChannel.this.listener.onResult(3, e.getMessage());
                    }
                }
            }
        };
        // Stored before execute so that both the runnable's catch block and the handler see this
        // call's callback.
        this.listener = listener;
        ThreadPoolUtil.execute(payRunnable);

    }

}
