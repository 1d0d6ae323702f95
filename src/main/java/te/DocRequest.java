package te;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Sends the entry a reader picked from the text selection bar for a document.
 */
public class DocRequest {
    public final String entryId;
    public final String docId;

    public DocRequest(String entryId, String docId) {
        this.entryId = entryId;
        this.docId = docId;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/selectionaction?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("entryId", entryId == null ? "" : entryId);
        params.put("docId", docId == null ? "" : docId);
        return params;
    }
}
