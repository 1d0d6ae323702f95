/*
 * Builds the query parameters and URL for the doc/submit/naconvcheck call. A caller creates it
 * with document ids, then reads buildParams and getUrl to issue the request.
 */
package app.doc.submit;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class NaConvCheckRequest {
    public static final String API_PATH = "doc/submit/naconvcheck";

    public String docIds;

    public NaConvCheckRequest(String docIds) {
        this.docIds = docIds;
    }

    public Map<String, String> buildParams() {
        ProtocolManager pm = ProtocolManager.getInstance();
        Map<String, String> params = pm.getHostProvider().getCommonParamsMap();
        // docIds is sent as the single string given, with no splitting or checking.
        params.put("docIds", docIds);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + API_PATH;
    }
}
