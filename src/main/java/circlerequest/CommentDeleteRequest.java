package circlerequest;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Deletes one of the user's circle comments.
 */
public class CommentDeleteRequest {
    public final String replyId;

    public CommentDeleteRequest(String replyId) {
        this.replyId = replyId;
    }

    public String getRequestUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/delreply";
    }

    public Map<String, String> getRequestParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("replyId", replyId == null ? "" : replyId);
        return params;
    }
}
