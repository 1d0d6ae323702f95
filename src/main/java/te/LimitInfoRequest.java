package te;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks how many documents a new user may still download, for the reader's download prompt.
 */
public class LimitInfoRequest {

    public LimitInfoRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/user/newuserdownloadlimit?";
    }

    public Map<String, String> getParams(String docId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId == null ? "" : docId);
        return params;
    }
}
