/*
 * Builds the parameters and URL for deleting several documents at once from an ID string set in
 * the constructor.
 */
package api.docs;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 批量删除文档请求类
 */
public class BatchDeleteDocsRequest {
    public String docIds;

    public BatchDeleteDocsRequest(String docIds) {
        this.docIds = docIds;
    }

    public Map<String, String> getParams() {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The whole ID string is sent as one value under the doc_ids key.
        paramsMap.put("doc_ids", docIds);
        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "user/api/nabatchdeletedocs";
    }
}
