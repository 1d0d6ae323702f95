/*
 * Builds the URL and form parameters that list a thread's comments, which add the thread id and a
 * start/num paging window to the host's common parameters.
 */
package app.forum.comment;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class CommentListRequest {

    public CommentListRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/commentlist";
    }

    public Map<String, String> buildParams(String threadId, int start, int num) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("threadId", threadId);
        commonParamsMap.put("start", String.valueOf(start));
        commonParamsMap.put("num", String.valueOf(num));
        return commonParamsMap;
    }
}
