package te;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks whether a new user may download a document under the new-user download limit.
 */
public class DownloadCheckRequest {
    public final String docId;

    public DownloadCheckRequest(String docId) {
        this.docId = docId;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/user/newuserdownloadcheck?";
    }

    public Map<String, String> getParams(String docId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId == null ? (this.docId == null ? "" : this.docId) : docId);
        return params;
    }
}
