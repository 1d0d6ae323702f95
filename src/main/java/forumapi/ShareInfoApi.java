/*
 * Gives the URL and parameters for fetching a forum item's share information, adding nid to the
 * common parameters.
 */
package forumapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 论坛内容分享信息
 */
public class ShareInfoApi {

    public ShareInfoApi() {
    }

    public String getShareInfoUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/getshareinfo";
    }

    public Map<String, String> getShareInfoParams(String nid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // Map.put replaces any nid the common map already holds.
        params.put("nid", nid);
        return params;
    }
}
