/*
 * Opens the host's pay page with a Bundle describing the purchase source and options. Before that,
 * when the calling context is an EventHandler, it registers that context with EventDispatcher for
 * event 250 so the context receives that event.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.config3.ApiConfig;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import stats2.ProtocolManager;

public class PayLauncher {
    public static void launchPay(Context ctx, String source, int fromType, String extraDataJson, boolean needShowAiDoc) {
        if (ctx instanceof EventHandler) {
            LogUtils2.log("--------------注册-EVENT_PAY_SUCCESS_NOTIFY-通过event来实现收取消息");
            EventDispatcher.getInstance().addEventHandler(250, (EventHandler) ctx);
        }
        Bundle bundle = new Bundle();
        bundle.putString("payUrl", ApiConfig.ApiEndpoints.vipDialogUrl);
        bundle.putString("vipPaySource", source);
        bundle.putInt("from_type", fromType);
        // dataJson is added only when non-empty, so the pay page sees the key absent rather than
        // blank.
        if (!TextUtils.isEmpty(extraDataJson)) {
            bundle.putString("dataJson", extraDataJson);
        }
        // The flag is sent as the string "1" or "0", not as a boolean.
        bundle.putString("ai_doc", needShowAiDoc ? "1" : "0");
        ProtocolManager.getInstance().getHostProvider().openPayPage(ctx, bundle);
    }
}
