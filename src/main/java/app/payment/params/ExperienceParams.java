/*
 * Builds the parameter map for a payment request from a VoucherInfo host. It starts from the
 * common parameter map supplied by ProtocolManager's host provider and adds the order's keys to
 * it. The keys goods_id, goods_type, type and paySource are put without any check. Each remaining
 * key is added only when its source string is non-empty.
 */
package app.payment.params;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import cashier.PayDispatcher;
import payment.PaymentFlow;
import stats2.ProtocolManager;

/**
 * 构建支付请求参数
 */

public class ExperienceParams extends PaymentFlow<VoucherInfo, PayDispatcher> {

    public ExperienceParams(VoucherInfo host) {
        super(host);
    }

    @Override
    public Map<String, String> buildParams(VoucherInfo host) {
        // The order keys are put into the map returned here, so any common parameter that has the
        // same name is overwritten.
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        map.put("goods_id", host.voucherId);
        map.put("goods_type", host.title);
        map.put("type", host.type);
        // TextUtils.isEmpty is true for both null and "", so neither value ever reaches
        // voucher_id.
        if (!TextUtils.isEmpty(host.sourceId)) {
            map.put("voucher_id", host.sourceId);
        }
        // Unlike the keys that follow, paySource is put without an emptiness check, so a null or
        // empty currency is passed on as is.
        map.put("paySource", host.getCurrency());
        if (!TextUtils.isEmpty(host.getProductName())) {
            map.put("btnClickSource", host.getProductName());
        }
        if (!TextUtils.isEmpty(host.channel)) {
            map.put("oldtd", host.channel);
        }
        if (!TextUtils.isEmpty(host.source)) {
            map.put("refer_doc_id", host.source);
        }
        //判断是否传入了折扣类型参数，传入了就给服务端传入值，没有传入就忽略当前参数
        if (!TextUtils.isEmpty(host.getNotifyUrl())) {
            map.put("discount_type", host.getNotifyUrl());
        }

        if (!TextUtils.isEmpty(host.getNote())) {//是否体验卡
            map.put("isExperienceCard", host.getNote());
        }
        if (!TextUtils.isEmpty(host.getPayChannel())) {
            map.put("authData", host.getPayChannel());
        }
        //召回订单
        if (!TextUtils.isEmpty(host.priority)) {
            map.put("recallOrder", host.priority);
        }
        LogUtils2.log("-------支付路径------order.getIsExperienceCard():" + host.getNote() + "-order.getAuthData():" + host.getPayChannel());

        return map;
    }
}
