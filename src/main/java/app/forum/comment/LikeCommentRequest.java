/*
 * Builds the URL and form parameters that like a comment, which add the action type, thread, nid
 * and reply ids to the host's common parameters.
 */
package app.forum.comment;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class LikeCommentRequest {

    public LikeCommentRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/likecomment";
    }

    public Map<String, String> buildParams(String actType, String threadId,
                                            String nid, String replyId) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The actType value goes to the server exactly as the caller passes it.
        commonParamsMap.put("actType", actType);
        commonParamsMap.put("threadId", threadId);
        commonParamsMap.put("replyId", replyId);
        commonParamsMap.put("nid", nid);
        return commonParamsMap;
    }
}
