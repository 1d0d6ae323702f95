/*
 * Builds the parameters and URL for the infolder lookup of one document by adding its ID to the
 * host's common parameters.
 */
package api.docs;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 文档 infolder 接口请求类
 */
public class DocInFolderRequest {
    public DocInFolderRequest() {
    }

    public Map<String, String> getParams(String docId) {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The ID is stored as given, with no check for null or empty.
        paramsMap.put("docId", docId);
        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "appapi/doc/infolder";
    }
}
