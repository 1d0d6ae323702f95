/*
 * Builds the parameters and URL for the sub-VIP task endpoint. The common parameter map gets act
 * set to "set" when enabling or "cancel" otherwise, plus the given subType.
 */
package request2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SubVipTaskRequest {
    public Map<String, String> getParams(String subType, boolean enable) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("act", enable ? "set" : "cancel");
        commonParamsMap.put("subType", subType);
        return commonParamsMap;
    }

    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ApiConfig.ApiEndpoints.appcpHost);
        sb.append("appapi/task/subviptask");
        return sb.toString();
    }
}
