/*
 * Builds the query map and URL for the union VIP order lookup that UnionVipOrderClient sends.
 */
package app.lottery.vip;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * UnionVipOrderParams
 *
 * 联合会员订单参数类，用于构建联合会员订单请求的参数。
 *
 */
public class UnionVipOrderParams {

    public String tradeIds;

    public UnionVipOrderParams(String tradeIds) {
        this.tradeIds = tradeIds;
    }

    public Map<String,String> buildParams() {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Wraps the ids in brackets, so "12,34" becomes "[12,34]". A null tradeIds gives "[null]".
        commonParamsMap.put("trade_ids", "[" + tradeIds + "]");
        return commonParamsMap;
    }

    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "lottery/interface/nagetunionviporderinfo?";
    }
}
