/*
 * Builds a detail check for one document: the common parameters plus doc_id, sent to the
 * configured appcp host and path.
 */
package app.request.naapi;

import app.config3.ApiConfig;

import java.util.Map;

public class DocDetailRequest extends NaapiRequestBase {

    public String docId;

    public DocDetailRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = getCommonParams();
        params.put("doc_id", docId);
        return params;
    }

    public String getUrl() {

        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.canIUsePath;
    }

}
