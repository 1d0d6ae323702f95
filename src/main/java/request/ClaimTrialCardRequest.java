package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Uses one of the user's free-reading trial cards on a document.
 */
public class ClaimTrialCardRequest {
    public final String docId;
    public final String actId;

    public ClaimTrialCardRequest(String docId, String actId) {
        this.docId = docId;
        this.actId = actId;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/vip/usetrialcard?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId == null ? "" : docId);
        params.put("actId", actId == null ? "" : actId);
        return params;
    }
}
