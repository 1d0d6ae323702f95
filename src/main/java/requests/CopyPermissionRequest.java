package requests;

import java.util.Map;

import app.config3.DocApiUrls;
import stats2.ProtocolManager;

/**
 * Asks whether the reader may copy from the document now (the new user's free copies): the answer's
 * data.copySwitch says yes or no.
 */
public class CopyPermissionRequest {
    public final String referer;
    public final String docId;

    public CopyPermissionRequest(String referer, String docId) {
        this.referer = referer;
        this.docId = docId;
    }

    public String getUrl() {
        return DocApiUrls.copyUrl;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("doc_id", docId == null ? "" : docId);
        params.put("referer", referer == null ? "" : referer);
        return params;
    }
}
