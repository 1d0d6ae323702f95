/*
 * Builds a shop page request: the common map gets the page name, a host path from the shop id and
 * a fixed bd_mini_app flag.
 */
package app.params;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 店铺参数
 */
public class ShopParams {

    public String shopId;
    public String pageName;
    public int variant;

    /**
     * Arguments come as page name first, then shop id, the reverse of the field order.
     */
    public ShopParams(String pn, String sid, int variant) {
        this.shopId = sid;
        this.pageName = pn;
        this.variant = variant;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("page_name", pageName);
        params.put("host", "/shop/" + shopId);
        params.put("bd_mini_app", "1");
        return params;
    }

    public String getUrl() {
        // 根据 variant 决定 URL
        if (this.variant == 1) {
            return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.favoriteUrlPath;
        }
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.deleteFavoriteUrlPath;
    }
}
