package copyall;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks for the whole text of a document, for the reader's copy-all action.
 */
public class CopyAllRequest {
    public final String docId;
    public final String token;
    public final int pageCount;

    /** token is the reader's type or document token the server checks the copy against. */
    public CopyAllRequest(String docId, String token, int pageCount) {
        this.docId = docId;
        this.token = token;
        this.pageCount = pageCount;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/copyall?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId == null ? "" : docId);
        params.put("token", token == null ? "" : token);
        params.put("pageCount", String.valueOf(pageCount));
        return params;
    }
}
