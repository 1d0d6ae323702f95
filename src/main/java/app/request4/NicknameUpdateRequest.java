/*
 * Builds a nickname update call whose parameters go out as a JSON string body rather than a map.
 */
package app.request4;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class NicknameUpdateRequest {
    
    public NicknameUpdateRequest() {
    }
    
    public String buildBody(String nickname) {
        Map commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        JSONObject body = new JSONObject();
        // Common parameters are copied first, so a "nickname" key among them is overwritten by the
        // given value.
        body.putAll(commonParamsMap);
        body.put("nickname", nickname);
        return JSON.toJSONString(body);
    }
    
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/profile/nickname/update";
    }
}
