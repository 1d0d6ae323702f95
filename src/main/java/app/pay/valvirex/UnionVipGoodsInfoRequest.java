/*
 * Builds a goods-info call from the common parameters plus goodsId and goodsType, and always sends
 * na_uncheck. ValviRexInfoLoader sends it.
 */
package app.pay.valvirex;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class UnionVipGoodsInfoRequest {
    public String goodsId;
    public String goodsType;

    public UnionVipGoodsInfoRequest(String goodsId, String goodsType) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("goodsId", this.goodsId);
        params.put("goodsType", this.goodsType);
        // This is a fixed flag, sent whatever the goods fields hold.
        params.put("na_uncheck", "1");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "lottery/interface/nagetunionvipgoodsinfo?";
    }
}
