package te;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks for the AI card shown at the end of a document in the reader.
 */
public class AigcCardRequest {
    public final String docId;

    public AigcCardRequest(String docId) {
        this.docId = docId;
    }

    public String getRequestUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/aigc/readercard?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId == null ? "" : docId);
        return params;
    }
}
