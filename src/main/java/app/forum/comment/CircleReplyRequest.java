/*
 * Builds the endpoint URL and form parameters that fetch replies in a circle: the host's common
 * parameters plus post ids, an image URL and a page number.
 */
package app.forum.comment;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class CircleReplyRequest {

    public CircleReplyRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/circlereply";
    }

    public Map<String, String> buildParams(String nid, String threadId, String imageUrl, int pageIndex) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("nid", nid);
        commonParamsMap.put("threadId", threadId);
        commonParamsMap.put("imageUrl", imageUrl);
        commonParamsMap.put("pn", String.valueOf(pageIndex));
        // The page size is fixed at 30, so pageIndex 2 sends pn=2 and rn=30.
        commonParamsMap.put("rn", String.valueOf(30));
        return commonParamsMap;
    }

}
