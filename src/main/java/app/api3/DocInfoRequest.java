/*
 * Describes the document count request, which sends only the host provider's common parameters and
 * offers two endpoints under appcpHost: a primary bought-count path and a secondary alternative
 * path.
 */
package app.api3;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 获取文档数量请求
 */
public class DocInfoRequest {
    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getPrimaryUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.boughtNumPath;
    }

    public String getSecondaryUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.docCountAltPath;
    }
}
