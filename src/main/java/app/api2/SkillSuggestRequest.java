/*
 * Describes the skill-channel suggestion call: getParams returns only the common parameters, and
 * getUrl joins the configured base URL with the suggestion path.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 技能频道推荐词接口
 */
public class SkillSuggestRequest {
    public SkillSuggestRequest() {
    }
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }
    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/skillchannel/getsug";
    }
}
