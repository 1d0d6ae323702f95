/*
 * Unlike the map-based requests, returns a JSON string body: the common parameters are serialized
 * and reparsed into a JSONObject so allowNotify goes in as a JSON boolean, not text.
 */
package app.api2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SetNotifySwitchRequest {

    public String buildParams(boolean allowNotify) {
        JSONObject jsonObject =
                JSON.parseObject(JSON.toJSONString(ProtocolManager.getInstance().getHostProvider().getCommonParamsMap()));
        jsonObject.put("allowNotify", allowNotify);
        return JSON.toJSONString(jsonObject);
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/api/setnotifyswitch";
    }
}
