/*
 * Builds the parameters and URL for renaming one document, sending its ID and new name along with
 * the common parameters.
 */
package api.docs;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 重命名文档请求类
 */
public class RenameDocRequest {
    public RenameDocRequest() {
    }

    public Map<String, String> getParams(String docId, String docName) {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        paramsMap.put("docId", docId);
        // The name is sent as given, with no trimming or empty check.
        paramsMap.put("docName", docName);
        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "appapi/doc/rename";
    }
}
