/*
 * Builds the parameter map and URL for a batch document delete, taking the ID string on each call
 * instead of storing it.
 */
package api.docs;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 批量删除文档请求类
 */
public class BatchDeleteRequest {
    public BatchDeleteRequest() {
    }

    public Map<String, String> getParams(String docIds) {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The ID string is sent unchanged as a single value.
        paramsMap.put("docIds", docIds);
        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "appapi/doc/batchdelete";
    }
}
