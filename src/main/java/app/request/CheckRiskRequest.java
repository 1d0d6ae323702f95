/*
 * Builds the JSON body for a text risk check and gives its endpoint URL, starting from the host's
 * common parameters.
 */
package app.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class CheckRiskRequest {

    public String buildRiskCheckBody(String content) {
        Map<String, Object> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        JSONObject jsonObject = new JSONObject();
        jsonObject.putAll(commonParams);
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(content);
        // The text is wrapped in a one-element texts array, and because texts and sceneType are
        // put after putAll, they replace any common parameter with the same name.
        jsonObject.put("texts", jsonArray);
        jsonObject.put("sceneType", 6);
        return JSON.toJSONString(jsonObject);
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/common/checkrisk";
    }
}
