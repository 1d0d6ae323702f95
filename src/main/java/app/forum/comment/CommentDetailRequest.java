/*
 * Builds the URL and form parameters for a comment's detail page, which add the thread and reply
 * ids and a start/num window to the host's common parameters.
 */
package app.forum.comment;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 评论详情页的请求
 */
public class CommentDetailRequest {
    public CommentDetailRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/commentdetail";
    }

    /**
     * Both numbers go out as decimal strings, so start 20 and num 10 send "20" and "10".
     */
    public Map<String, String> buildParams(String threadId, String replyId, int start, int num) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("threadId", threadId);
        commonParamsMap.put("replyId", replyId);
        commonParamsMap.put("start", String.valueOf(start));
        commonParamsMap.put("num", String.valueOf(num));
        return commonParamsMap;
    }
}
