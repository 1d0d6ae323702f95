package readerapi;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Lists the user's folders a page at a time, each marked with whether it holds the document.
 */
public class FolderListRequest {
    public final String docId;
    public final int pageNum;
    public final int pageSize;

    public FolderListRequest(String docId, int pageNum, int pageSize) {
        this.docId = docId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getRequestUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/list?";
    }

    public Map<String, String> getRequestParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId == null ? "" : docId);
        params.put("pn", String.valueOf(pageNum));
        params.put("rn", String.valueOf(pageSize));
        return params;
    }
}
