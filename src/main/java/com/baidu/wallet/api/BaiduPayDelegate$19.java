package com.baidu.wallet.api;

import com.baidu.wallet.paysdk.precashier.IModifyPayTypeCallback;
import com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeDefaultData;
import com.quadalor.apollon.utils.Base64Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a precashier pay-type change into a Base64 result string. A responseMode of "1" selects
 * the raw server response.
 */
public class BaiduPayDelegate$19 implements IModifyPayTypeCallback {
    public final BaiduPayDelegate delegate;
    public final String responseMode;
    public final IPrecashierCallback callback;

    public BaiduPayDelegate$19(BaiduPayDelegate baiduPayDelegate, String mode, IPrecashierCallback iPrecashierCallback) {
        this.delegate = baiduPayDelegate;
        this.responseMode = mode;
        this.callback = iPrecashierCallback;
    }

    @Override
    public void onPayTypeModified(PrecashierModifyPayTypeDefaultData precashierModifyPayTypeDefaultData) {
        Map hashMap = new HashMap();
        String responseText;
        // "1" forwards the raw server response, otherwise a compact JSON summary is built
        if ("1".equals(this.responseMode)) {
            responseText = precashierModifyPayTypeDefaultData != null ? precashierModifyPayTypeDefaultData.getOriginalHttpResponse() : null;
            if (responseText == null) {
                responseText = "";
            }
        } else {
            JSONObject payType = new JSONObject();
            // Without data, an empty string is encoded. A JSON error puts its message into the
            // result instead of failing the call.
            if (precashierModifyPayTypeDefaultData != null) {
                try {
                    payType.put("pay_type", precashierModifyPayTypeDefaultData.defaultType);
                    payType.put("updated", precashierModifyPayTypeDefaultData.updated);
                    payType.put("balance_amount", precashierModifyPayTypeDefaultData.balance_amount);
                    // Card limits, account number and bank name are added only when a card is
                    // present. Otherwise the JSON holds only pay_type, updated and balance_amount.
                    if (precashierModifyPayTypeDefaultData.card != null) {
                        payType.put("single_quota", precashierModifyPayTypeDefaultData.card.single_quota);
                        payType.put("single_limit", precashierModifyPayTypeDefaultData.card.single_limit);
                        payType.put("day_limit", precashierModifyPayTypeDefaultData.card.day_limit);
                        payType.put("month_limit", precashierModifyPayTypeDefaultData.card.month_limit);
                        payType.put("account_no", precashierModifyPayTypeDefaultData.card.account_no);
                        payType.put("bank_name", precashierModifyPayTypeDefaultData.card.bank_name);
                    }
                    responseText = payType.toString();
                } catch (JSONException e) {
                    responseText = e.getLocalizedMessage();
                }
            } else {
                responseText = "";
            }
        }
        // Every branch reports success, with the text Base64-encoded under "data", the same shape
        // a successful pay result uses.
        hashMap.put("data", Base64Utils.encodeToString(responseText.getBytes()));
        this.callback.onResult(this.delegate.assembleResult(hashMap, true));
    }

    @Override
    public void onPayTypeModifiedFailed(int i, String errorMsg) {
        // Failures are reported only when a callback exists, with the error code turned into text.
        if (this.callback != null) {
            this.callback.onResult(BaiduPayDelegate.assembleFailResult(this.delegate, "" + i, errorMsg));
        }
    }

    @Override
    public void onPayTypeSetted() {
    }
}
