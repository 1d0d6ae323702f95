/*
 * Builds a goods-detail call from the common parameters plus goodsId, goodsType and goodsTpl.
 * ValviRexTypeFourLoader sends it through the shared HTTP client.
 */
package app.pay.valvirex;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class UnionVipGoodsDetailRequest {
    public String goodsId;
    public String goodsType;
    public String goodsTpl;

    public UnionVipGoodsDetailRequest(String goodsId, String goodsType, String goodsTpl) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.goodsTpl = goodsTpl;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The template field is what this request adds on top of the goods-info request.
        params.put("goodsId", this.goodsId);
        params.put("goodsType", this.goodsType);
        params.put("goodsTpl", this.goodsTpl);
        return params;
    }

    public String getUrl() {
        // The trailing "?" is part of the returned URL; the query values come separately from
        // getParams.
        return ApiConfig.ApiEndpoints.appcpHost + "lottery/interface/nagetunionvipgoodsdetail?";
    }
}
