/*
 * Builds the document-update call; the id is passed to getParams rather than stored, so one
 * instance can serve several documents.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 更新文档
 */
public class DocUpdateRequest {
    public DocUpdateRequest() {
    }

    public Map<String, String> getParams(String showDocId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("showDocId", showDocId);
        // Both flags are constant strings, the same on every call.
        params.put("category", "2");
        params.put("isModify", "1");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/doc/update";
    }
}
