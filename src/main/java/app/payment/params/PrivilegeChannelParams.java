/*
 * Builds the parameter map for a privilege-activity payment. Goods, order type and pay source keys
 * are added to the common parameters from ProtocolManager's host provider. btnClickSource, oldtd
 * and discount_type are added only when non-empty. Values are read from this.host, a PaymentFlow
 * field, rather than from the method's argument.
 */
package app.payment.params;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import cashier.PayDispatcher;
import payment.PaymentFlow;
import stats2.ProtocolManager;

/**
 * 特权活动支付请求参数
 */

public class PrivilegeChannelParams extends PaymentFlow<PrivilegeOrder, PayDispatcher> {

    public PrivilegeChannelParams(PrivilegeOrder host) {
        super(host);
    }

    @Override
    public Map<String, String> buildParams(PrivilegeOrder host) {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        map.put("goods_id", this.host.goodsId);
        map.put("goods_type", this.host.goodsType);
        // orderType is "56" unless it has been reassigned after construction.
        map.put("type", this.host.orderType);
        map.put("paySource", this.host.getCurrency());
        if (!TextUtils.isEmpty(this.host.getProductName())) {
            map.put("btnClickSource", this.host.getProductName());
        }
        if (!TextUtils.isEmpty(this.host.oldTd)) {
            map.put("oldtd", this.host.oldTd);
        }
        LogUtils2.log("--------支付路径-PrivilegeChannel------------discoutType:" + this.host.getNotifyUrl());
        //判断是否传入了折扣类型参数，传入了就给服务端传入值，没有传入就忽略当前参数
        if (!TextUtils.isEmpty(this.host.getNotifyUrl())) {
            // getNotifyUrl returns PrivilegeOrder.discountType, so that field is what this key
            // carries.
            map.put("discount_type", this.host.getNotifyUrl());
        }
        return map;
    }
}
