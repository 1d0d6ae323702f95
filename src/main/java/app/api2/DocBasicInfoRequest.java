/*
 * Carries one document id for the basic-info call; getParams adds it under "docId" to the common
 * parameters, and getUrl appends the basic-info path to the configured base URL.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 获取文档基础信息
 */
public class DocBasicInfoRequest {
    public String docId;

    public DocBasicInfoRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "naapi/multi/basicinfo";
    }
}
