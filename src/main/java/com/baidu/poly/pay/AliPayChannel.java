/*
 * Starts an Alipay payment off the main thread and reports an integer result code to a
 * ChannelPayCallback. pay stores the callback and runs AliPayTask on the shared ThreadPoolUtil
 * pool. The task passes the orderInfo string to PayTask.payV2, wraps the returned map in a
 * PayResult and posts it as message 1 to a main-looper handler, which maps the status to a code.
 * The task and the handler both read the callback field, so pay sets it before queuing the task.
 */
package com.baidu.poly.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.baidu.poly.thread.ThreadPoolUtil;
import com.baidu.poly.wallet.paychannel.ChannelPayCallback;
import com.baidu.poly.wallet.paychannel.ChannelPayInfo;

import java.util.Map;

public class AliPayChannel {
    /**
     * Holds the callback from the latest pay call, so a second pay before the first finishes
     * replaces it for both results.
     */
    public ChannelPayCallback callback;
    
    /**
     * Bound to the main looper, so handleMessage, and with it the callback, runs on the UI thread
     * whichever thread posts the message.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new AliPayHandler(Looper.getMainLooper());

    /**
     * 调起支付宝
     */
    public void pay(Activity activity, final ChannelPayInfo info, ChannelPayCallback callback) {
        // Missing info or payInfo fails at once with code 3 on the calling thread, and no task is
        // queued.
        if (info != null && info.payInfo != null) {
            final Runnable payRunnable = new AliPayTask(activity, info);
            // Assigned before execute so the worker and the handler both see this call's callback.
            this.callback = callback;
            ThreadPoolUtil.execute(payRunnable);
        } else {
            callback.onResult(3, "ali pay info error");
        }
    }

    public class AliPayTask implements Runnable {
        private final Activity activity;
        private final ChannelPayInfo info;

        public AliPayTask(Activity activity, ChannelPayInfo info) {
            this.activity = activity;
            this.info = info;
        }

        @Override
        public void run() {
            try {
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(info.payInfo.optString("orderInfo"), true);

                PayResult payResult = new PayResult(result);

                // 结果交给主线程的 handler 处理
                Message msg = new Message();
                // 1 is the only value handleMessage acts on; any other value falls to default and
                // is ignored.
                msg.what = 1;
                msg.obj = payResult;
                handler.sendMessage(msg);
            } catch (Throwable e) {
                // Exceptions from the SDK report code 3 with the throwable's message straight from
                // the pool thread, bypassing the handler.
                if (callback != null) {
                    callback.onResult(3, e.getMessage());
                }
            }
        }
    };

    public class AliPayHandler extends Handler {
        public AliPayHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops anything still queued on this handler before reporting the message being
            // handled.
            handler.removeCallbacksAndMessages(null);
            switch (msg.what) {
                case 1: {
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 将 resultStatus 映射为渠道结果码
                    String msgString = "ali pay " + payResult.getMemo();
                    // Status 9000 gives code 0, 8000 gives 1 and 6001 gives 2; 6002 and any other
                    // status, null included, give 3.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onResult(0, msgString);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            callback.onResult(1, msgString);

                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                callback.onResult(2, msgString);

                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                // Only here is the memo replaced by a fixed message.
                                callback.onResult(3, "ali pay 网络连接出错");

                            } else {
                                callback.onResult(3, msgString);
                            }

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
