// Stand-in for the maker's poly cashier SDK entry com.baidu.poly.Cashier (not served by any
// registry). No cashier is present: every pay request answers "failed" (3) with the message that the
// payment was not made, so nothing is paid.
package com.baidu.poly;

import android.content.Context;
import android.os.Bundle;

import com.baidu.poly.wallet.paychannel.ChannelPay;

public class Cashier {
    public static final int RESULT_FAILED = 3;

    public void pay(Context context, Bundle args, ChannelPay channelPay, PayResultListener listener) {
        if (listener != null) {
            listener.onResult(RESULT_FAILED, "支付未完成");
        }
    }

    public abstract static class PayResultListener {
        public abstract void onResult(int statusCode, String payDesc);
    }

    public static class Builder {
        public Builder context(Context context) {
            return this;
        }

        public Builder env(int env) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Cashier build() {
            return new Cashier();
        }
    }
}
