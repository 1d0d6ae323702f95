/*
 * Builds the form that reports a payment's outcome. It takes the host's common parameters, adds
 * the trade id and a src flag, and posts to the pay result callback path.
 */
package voucher;

import java.util.Map;

import stats2.ProtocolManager;

public class PayResultRequest {

    public String tradeId;


    public PayResultRequest(String tradeId) {
        this.tradeId = tradeId;
    }

    public Map<String, String> getParams(boolean paySuccess) {
        Map<String, String> params2 = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params2.put("tradeId", tradeId);
        // A successful payment is reported as src=paycomplete, and any other outcome as payfail.
        if (paySuccess) {
            params2.put("src", "paycomplete");
        } else {
            params2.put("src", "payfail");
        }
        return params2;
    }

    public String getUrl() {
        return app.config3.ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/resultcallback";
    }

}
