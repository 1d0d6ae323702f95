package folderapi;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Changes what the user's folders hold: the interface type names the change ("4" adds documents,
 * "5" removes them) and the body is its JSON.
 */
public class FolderUpdateRequest {
    public final String interfaceType;
    public final String body;

    public FolderUpdateRequest(String interfaceType, String body) {
        this.interfaceType = interfaceType;
        this.body = body;
    }

    public String getRequestUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/update?";
    }

    public Map<String, String> getRequestParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("interfaceType", interfaceType == null ? "" : interfaceType);
        params.put("body", body == null ? "" : body);
        return params;
    }
}
