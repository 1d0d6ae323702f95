/*
 * Builds a like request for a forum dynamic from the shared host, the common parameters, an action
 * type and the item's nid.
 */
package forumapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 功能：论坛-动态点赞
 */
public class LikeDynamicApi {

    public LikeDynamicApi() {
    }

    public String getLikeDynamicUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/likedynamic";
    }

    public Map<String, String> getLikeDynamicParams(String actType, String nid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // actType is passed on as given, with no check of its value here.
        params.put("actType", actType);
        params.put("nid", nid);

        return params;
    }

}
