package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks for the key sentences and key words of a document, which the reader highlights.
 */
public class HightLineRequest {
    public final String docId;

    public HightLineRequest(String docId) {
        this.docId = docId;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/highlight?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("doc_id", docId == null ? "" : docId);
        return params;
    }
}
