package x3;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks for the download state of the documents chosen in a document set, given as one
 * comma-separated id string; the answer is read as BatchDownloadInfoEntity.
 */
public class BatchDownloadParams {
    public static final String API_PATH = "naapi/doc/batchdownloadinfo?";

    public String docIds;

    public BatchDownloadParams(String docIds) {
        this.docIds = docIds;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("doc_ids", docIds);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + API_PATH;
    }
}
