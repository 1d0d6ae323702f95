/*
 * Builds a payment-check call for one trade: the common parameters plus trade_id, sent to a fixed
 * path under the configured host.
 */
package app.pay.valvirex;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class PayCheckRequest {
    public String tradeId;

    public PayCheckRequest(String tradeId) {
        this.tradeId = tradeId;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("trade_id", this.tradeId);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/android/paycheck";
    }
}
