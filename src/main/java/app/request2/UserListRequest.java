/*
 * Builds paging parameters for the forum user list: the common parameter map plus uid, startId and
 * count, where size becomes its decimal string, so 20 gives "20".
 */
package app.request2;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class UserListRequest {

    public Map<String, String> getParams(String uid, String startId, int size) {
        Map<String, String> params = ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();
        params.put("uid", uid);
        params.put("startId", startId);
        params.put("count", String.valueOf(size));
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/userlist";
    }
}
