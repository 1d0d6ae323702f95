/*
 * Builds the paged request for the skill channel's getskill endpoint. It starts from the host's
 * common parameters and adds the tab key, pn and rn.
 */
package skill.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SkillListApi {
    public Map<String, String> getParams(String tabKey, int pn, int rn) {
        Map<String, String> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParams.put("tabKey", tabKey);
        // Both pn and rn are sent as plain decimal strings.
        commonParams.put("pn", String.valueOf(pn));
        commonParams.put("rn", String.valueOf(rn));
        return commonParams;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/skillchannel/getskill";
    }
}
