/*
 * Builds a follow request: the URL on the shared host, and the common parameters plus the target
 * user id, the follow flag and a fixed type.
 */
package forumapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 功能：论坛-关注
 */
public class FollowApi {
    public FollowApi() {
    }

    public String getFollowUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/follow";
    }

    public Map<String, String> getFollowParams(String targetUid, int follow) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("followeeUid", targetUid);
        // The int is sent as its decimal text, so 1 becomes "1".
        params.put("status", String.valueOf(follow));
        params.put("followType", "0");
        return params;
    }
}
