/*
 * Supplies the mini VIP list address, ending in "?" so a query can be appended, and the host
 * provider's common parameter map.
 */
package app.request.naapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

public class MiniVipListRequest {

    public String getMiniVipUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/miniviplist?";
    }

    public Map<String, String> getCommonParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

}
