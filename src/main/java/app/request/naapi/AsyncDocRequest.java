/*
 * Builds an asynchronous download request for one document: the common parameters plus doc_id and
 * method=async, sent to the configured VIP download path.
 */
package app.request.naapi;

import app.config3.ApiConfig;

import java.util.Map;

public class AsyncDocRequest extends NaapiRequestBase {
    public String docId;

    public AsyncDocRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = getCommonParams();
        params.put("doc_id",docId);
        params.put("method","async");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.orgVipDownloadPath;
    }
}
