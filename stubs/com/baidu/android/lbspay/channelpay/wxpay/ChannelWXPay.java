// Stand-in for the WeChat channel of the maker's LBS pay SDK, com.baidu.android.lbspay.channelpay.wxpay.ChannelWXPay
// (not served by any registry). No pay is ever in progress, so a pay result is not handed on.
package com.baidu.android.lbspay.channelpay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ChannelWXPay {
    private static final ChannelWXPay INSTANCE = new ChannelWXPay();

    public static ChannelWXPay getInstance() {
        return INSTANCE;
    }

    public void handlerPayResult(Context context, BaseResp resp) {
    }
}
