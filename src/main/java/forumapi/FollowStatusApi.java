/*
 * Gives the URL and parameters for asking the follow status toward one user.
 */
package forumapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 功能：论坛-关注状态
 */
public class FollowStatusApi {
    public FollowStatusApi() {
    }

    public String getFollowStatusUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/getfollowstatus";
    }

    public Map<String, String> getFollowStatusParams(String targetUid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // The target id goes under the key uid, while FollowApi sends it as followeeUid.
        params.put("uid", targetUid);
        return params;
    }
}
