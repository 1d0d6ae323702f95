/*
 * Builds the request URLs and payloads for the claim and info endpoints, both under ApiConfig's
 * appcp host. Claim data comes in two shapes: a JSON string body and a string map. Each starts
 * from the host provider's common parameters and adds roleId.
 */
package app.exchange;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.config3.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import stats2.ProtocolManager;

public class ExchangeRequests {

    public String buildClaimBody(String roleId) {
        JSONObject jsonObject = new JSONObject();
        Map<String, String> arguments = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        if (arguments != null) {
            jsonObject.putAll(arguments);
        }
        // roleId is put after the common parameters, so it replaces any common entry of the same
        // name, and it is added even when empty.
        jsonObject.put("roleId", roleId);
        return JSON.toJSONString(jsonObject);
    }

    public String getClaimUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/otakuRealm/exchangeGuzi/claim";
    }

    public Map<String, String> buildClaimParams(String roleId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        if (params == null) {
            params = new HashMap<>();
        }
        // Unlike buildClaimBody, this skips a null or empty roleId, so the map then holds only the
        // common parameters, or nothing at all.
        if (!TextUtils.isEmpty(roleId)) {
            params.put("roleId", roleId);
        }
        return params;
    }

    public String getInfoUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/otakuRealm/exchangeGuzi/info";
    }
}
