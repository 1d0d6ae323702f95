/*
 * Singleton wrapper around the payment Cashier, which is built once from the app context when the
 * instance is created. payViaChannel copies the caller's parameters into a Bundle, adds panel,
 * device and login values and starts the payment with a PayCallback that relays the outcome.
 * payViaPanel makes the same call with no channel.
 */
package app.pay4;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.android.lbspay.LBSPayBack;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.poly.Cashier;
import com.baidu.poly.wallet.paychannel.ChannelPay;

import component.toolkit.utils.App;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 百度支付管理器
 */

public class PayManager {
    public Cashier cashier;

    public PayManager() {
        init();
    }

    public static class InstanceHolder {
        public static final PayManager instance = new PayManager();

        public static PayManager getInstance() {
            return instance;
        }
    }

    public static PayManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void init() {
        Cashier.Builder builder = new Cashier.Builder();
        cashier = builder.context(App.getInstance().app)
                .env(1)
                .debug(true)
                .build();
    }

    /**
     * AIDev-Note: 根据支付渠道发起支付
     *
     * @param chosenChannel 支付渠道
     * @param channelMap    支付渠道参数
     * @param callback      结果回调
     */
    public void payViaChannel(final String chosenChannel, final Map<String, String> channelMap, final LBSPayBack callback) {
        Bundle bundle = new Bundle();
        // A null map returns before paying, so the callback is never called.
        if (channelMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : channelMap.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        LogUtils2.d("百度支付", "pay--调用百度支付sdk--payChannel：" + chosenChannel);
        // These puts come after the copied map, so they replace any same-named keys the caller
        // passed. For example, a panelType in channelMap is always overwritten.
        bundle.putString("nativeAppId", "NATIVE_APP_ID_PLACEHOLDER");
        //优先 选中支付渠道支付
        if (!TextUtils.isEmpty(chosenChannel)) {
            bundle.putString("panelType", "NONE");
            bundle.putString("chosenChannel", chosenChannel);
        } else {
            //半屏支付
            bundle.putString("panelType", "HALF");
        }
        bundle.putString("cuid", ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(App.getInstance().app));
        bundle.putString("bduss", ProtocolManager.getInstance().getLoginProvider().getBduss());
        cashier.pay(App.getInstance().app, bundle, new ChannelPay(), new PayCallback(this, callback));
    }

    /**
     * AIDev-Note: 不指定支付渠道，使用半屏面板支付
     */
    public void payViaPanel(final Map<String, String> channelMap, final LBSPayBack callback) {
        payViaChannel(null, channelMap, callback);
    }
}
