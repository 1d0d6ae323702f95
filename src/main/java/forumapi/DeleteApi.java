/*
 * Builds a forum-item delete request, with the URL from one method and the common parameters plus
 * nid from the other.
 */
package forumapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 论坛内容删除
 */
public class DeleteApi {

    public DeleteApi() {
    }

    public String getDeleteUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/del";
    }

    public Map<String, String> getDeleteParams(String nid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // Map.put replaces any nid already in the common map.
        params.put("nid", nid);
        return params;
    }
}
