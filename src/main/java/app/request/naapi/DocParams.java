/*
 * Holds a document id, set through setDocId before getParams, and adds it to the host's common
 * parameters for the distribution-info endpoint.
 */
package app.request.naapi;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

import java.util.Map;

public class DocParams {

    public String docId;


    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // A null map from the host is returned as is, without doc_id.
        if (params != null) {
            params.put("doc_id", docId);
        }
        return params;
    }


    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.distributionInfoPath;
    }


    public void setDocId(String docId) {
        this.docId = docId;
    }
}
