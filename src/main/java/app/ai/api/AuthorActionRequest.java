/*
 * Describes a request that applies a caller-chosen action to one author, sent to the
 * subscribe-author path under the appcp host with the common parameters.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class AuthorActionRequest {

    public String action;
    public String authorId;

    /**
     * @param authorId 作者id
     */
    public AuthorActionRequest(String action, String authorId){
        this.action = action;
        this.authorId = authorId;
    }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The three keys are added only when the provider returns a map; a null map is handed back
        // as is.
        if(map != null){
            map.put("opid", "wk_na");
            map.put("author_id",authorId);
            map.put("action",action);
        }
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.subscribeAuthorPath;
    }
}
