/*
 * Builds the form parameters for a document payment by copying request fields onto the host's
 * common parameter map.
 */
package app.pay3;

import android.text.TextUtils;

import app.payment.params.PayRequest2;

import cashier.PayDispatcher;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import stats2.ProtocolManager;

public class DocPayTask extends BasePayTask<PayRequest2,PayDispatcher> {
	
	public DocPayTask(PayRequest2 request) {
		super(request);
	}
	
	@Override
	public Map<String, String> buildParams(PayRequest2 r) {
		// The map is filled in place and becomes the task's params field.
		Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
		
		params.put("goods_id",r.title);
		params.put("goods_type", r.callback);
		params.put("type", r.type);
		params.put("paySource", r.getCurrency());
		
		// Optional keys are added only when the value is neither null nor empty, so an absent
		// value leaves the key out of the request.
		if(!TextUtils.isEmpty(r.getProductName())){
			params.put("btnClickSource", r.getProductName());
		}
		if (!TextUtils.isEmpty(r.label)) {
			params.put("voucher_id", r.label);
		}
		LogUtils2.log("----------------------支付路径-----DocChannel----优惠券ID:"+r.label);
		if (!TextUtils.isEmpty(r.getNotifyUrl())) {
			params.put("discount_type", r.getNotifyUrl());
		}
		return params;
	}
}
