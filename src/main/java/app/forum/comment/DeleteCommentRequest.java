/*
 * Builds the URL and form parameters that delete one comment, which add the thread and reply ids
 * to the host's common parameters.
 */
package app.forum.comment;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class DeleteCommentRequest {

    public DeleteCommentRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/delcomment";
    }

    public Map<String, String> buildParams(String threadId, String replyId) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("threadId", threadId);
        commonParamsMap.put("replyId", replyId);
        return commonParamsMap;
    }
}
