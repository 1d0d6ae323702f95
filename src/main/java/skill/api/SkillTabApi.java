/*
 * Builds the request for the skill channel's gettab endpoint, using only the host's common
 * parameters.
 */
package skill.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SkillTabApi {
    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/skillchannel/gettab";
    }
}
