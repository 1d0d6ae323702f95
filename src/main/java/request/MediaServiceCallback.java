package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Praises a circle comment (praise true) or takes the praise back (false).
 */
public class MediaServiceCallback {
    public final String replyId;
    public final boolean praise;

    public MediaServiceCallback(String replyId, boolean praise) {
        this.replyId = replyId;
        this.praise = praise;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/zanreply";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("replyId", replyId == null ? "" : replyId);
        params.put("type", praise ? "1" : "0");
        return params;
    }
}
