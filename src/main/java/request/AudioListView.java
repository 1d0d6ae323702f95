package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks for the download link of one document of a bundle the user bought or may download.
 */
public class AudioListView {
    public final String docId;

    public AudioListView(String docId) {
        this.docId = docId;
    }

    public String getRequestUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.downloadNewPath;
    }

    public Map<String, String> getRequestParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("doc_id", docId == null ? "" : docId);
        return params;
    }
}
