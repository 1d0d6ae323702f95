package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks for the recent readers of a document, shown as a scrolling notice in the reader.
 */
public class MarqueeRequest {
    public final String docId;

    public MarqueeRequest(String docId) {
        this.docId = docId;
    }

    public String buildRequestUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/looplamp?";
    }

    public Map<String, String> buildRequestParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("doc_id", docId == null ? "" : docId);
        return params;
    }
}
