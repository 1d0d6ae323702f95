/*
 * Builds request parameters for a TradeDetail host. It starts from the host provider's common
 * parameter map and adds the host's tradeId field under trade_id.
 */
package app.payment.params;

import java.util.Map;

import cashier.PayDispatcher;
import payment.PaymentFlow;
import stats2.ProtocolManager;

public class TradeDetailParams extends PaymentFlow<TradeDetail, PayDispatcher> {
	
	public TradeDetailParams(TradeDetail host) {
		super(host);
	}

	@Override
	public Map<String, String> buildParams(TradeDetail host) {
		Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
		
		// Reads the tradeId field directly, so a later setSignature call, which changes only
		// refId, does not affect this value.
		params.put("trade_id", host.tradeId);
		
		return params;
	}
}
