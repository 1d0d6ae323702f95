/*
 * Builds the request parameter map for a payment flow from a PayRequest2 host. It starts from the
 * host provider's common parameter map and adds the host's values under fixed keys: title as
 * goods_id, callback as goods_type, type as type, and getCurrency() as paySource. It also logs the
 * voucher value.
 */
package app.payment.params;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import cashier.PayDispatcher;
import payment.PaymentFlow;
import stats2.ProtocolManager;


public class GoodsParams extends PaymentFlow<PayRequest2, PayDispatcher> {

    public GoodsParams(PayRequest2 host) {
        super(host);
    }

    @Override
    public Map<String, String> buildParams(PayRequest2 host) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("goods_id", host.title);
        params.put("goods_type", host.callback);
        params.put("type", host.type);
        params.put("paySource", host.getCurrency());
        // TextUtils.isEmpty treats both null and "" as empty, so btnClickSource, voucher_id and
        // discount_type are left out of the map rather than sent blank.
        if(!TextUtils.isEmpty(host.getProductName())) {
            params.put("btnClickSource", host.getProductName());
        }
        if(!TextUtils.isEmpty(host.label)){
            params.put("voucher_id", host.label);
        }
        // Logs label even when it is null or empty; string concatenation prints a null label as
        // "null".
        LogUtils2.log("----------------------支付路径-----DocChannel----优惠券ID:" + host.label);
        if(!TextUtils.isEmpty(host.getNotifyUrl())){
            params.put("discount_type", host.getNotifyUrl());
        }

        return params;
    }

}
