/*
 * Supplies the URL and parameters for fetching a forum item's detail: the shared host plus a fixed
 * path, and the common parameters plus nid.
 */
package forumapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 功能：论坛-详情
 */

public class DetailApi {
    public DetailApi() {
    }

    public String getDetailUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/detail";
    }

    public Map<String, String> getDetailParams(String nid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("nid", nid);
        return params;
    }
}
