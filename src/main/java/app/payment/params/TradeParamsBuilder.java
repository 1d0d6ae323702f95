/*
 * Builds a trade request's parameter map by taking the provider's common parameters, adding the
 * trade token, then merging the trade's extras.
 */
package app.payment.params;

import java.util.Map;

import cashier.PayDispatcher;
import payment.PaymentFlow;
import stats2.ProtocolManager;

public class TradeParamsBuilder extends PaymentFlow<TradeParams, PayDispatcher> {

    public TradeParamsBuilder(TradeParams tradeParams) {
        super(tradeParams);
    }

    @Override
    public Map<String, String> buildParams(TradeParams hostParams) {
        Map<String, String> finalParams = ProtocolManager.getInstance().getHostProvider()
                .getCommonParamsMap();
        if (hostParams != null) {
            // This is put whenever hostParams is non-null, even if token is null or empty.
            finalParams.put("trade_id", hostParams.token);
            if (hostParams.extras != null && !hostParams.extras.isEmpty()) {
                // Extras are merged after the token, so an extras entry keyed "trade_id" overrides
                // it.
                finalParams.putAll(hostParams.extras);
            }
        }
        return finalParams;
    }
}
