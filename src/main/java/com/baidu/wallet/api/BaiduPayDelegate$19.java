/*
 * Turns a precashier pay-type change into a result string for a precashier callback. On success
 * the payload is either the raw HTTP response (mode "1") or a JSON summary of the default pay
 * type, balance and card limits. Either way the payload is Base64-encoded under "data" and wrapped
 * by assembleResult as a success. On failure the code and message go through assembleFailResult.
 * The set notification is ignored.
 */
package com.baidu.wallet.api;

import com.baidu.wallet.paysdk.precashier.IModifyPayTypeCallback;
import com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeDefaultData;
import com.quadalor.apollon.utils.Base64Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPayDelegate$19 implements IModifyPayTypeCallback {
    public final BaiduPayDelegate delegate;
    public final String responseMode;
    public final IPrecashierCallback callback;

    public BaiduPayDelegate$19(BaiduPayDelegate baiduPayDelegate, String str, IPrecashierCallback iPrecashierCallback) {
        this.delegate = baiduPayDelegate;
        this.responseMode = str;
        this.callback = iPrecashierCallback;
    }

    @Override
    public void onPayTypeModified(PrecashierModifyPayTypeDefaultData precashierModifyPayTypeDefaultData) {
        Map hashMap = new HashMap();
        String str;
        // "1" forwards the raw server response, otherwise a compact JSON summary is built
        if ("1".equals(this.responseMode)) {
            // A null data object or a null raw response becomes an empty payload.
            str = precashierModifyPayTypeDefaultData != null ? precashierModifyPayTypeDefaultData.getOriginalHttpResponse() : null;
            if (str == null) {
                str = "";
            }
        } else {
            JSONObject jSONObject = new JSONObject();
            if (precashierModifyPayTypeDefaultData != null) {
                try {
                    jSONObject.put("pay_type", precashierModifyPayTypeDefaultData.defaultType);
                    jSONObject.put("updated", precashierModifyPayTypeDefaultData.updated);
                    jSONObject.put("balance_amount", precashierModifyPayTypeDefaultData.balance_amount);
                    // Card fields are added only when a card is present; without one the JSON
                    // holds at most pay_type, updated and balance_amount. JSONObject.put drops any
                    // key whose value is null.
                    if (precashierModifyPayTypeDefaultData.card != null) {
                        jSONObject.put("single_quota", precashierModifyPayTypeDefaultData.card.single_quota);
                        jSONObject.put("single_limit", precashierModifyPayTypeDefaultData.card.single_limit);
                        jSONObject.put("day_limit", precashierModifyPayTypeDefaultData.card.day_limit);
                        jSONObject.put("month_limit", precashierModifyPayTypeDefaultData.card.month_limit);
                        jSONObject.put("account_no", precashierModifyPayTypeDefaultData.card.account_no);
                        jSONObject.put("bank_name", precashierModifyPayTypeDefaultData.card.bank_name);
                    }
                    str = jSONObject.toString();
                } catch (JSONException e) {
                    // If a put throws, the exception's message is sent instead of JSON.
                    str = e.getLocalizedMessage();
                }
            } else {
                str = "";
            }
        }
        // The payload is turned into bytes with the platform default charset before Base64
        // encoding.
        hashMap.put("data", Base64Utils.encodeToString(str.getBytes()));
        this.callback.onResult(this.delegate.assembleResult(hashMap, true));
    }

    @Override
    public void onPayTypeModifiedFailed(int i, String str) {
        if (this.callback != null) {
            // For example, code 5 with message "m" gives assembleFailResult with "5" and "m".
            // Nothing is sent when no callback is set.
            this.callback.onResult(BaiduPayDelegate.assembleFailResult(this.delegate, "" + i, str));
        }
    }

    @Override
    public void onPayTypeSetted() {
    }
}
