/*
 * Builds paged list parameters for DocApiUrls.listUrl. The parameter names come from public
 * fields, so a caller can rename pn, rn or needPPTCount before getParams runs.
 */
package app.request.naapi;

import android.text.TextUtils;

import app.config3.DocApiUrls;

import java.util.Map;

public class QueryRequest extends NaapiRequestBase {
    public String pageNum, rowNum;
    public String queryKey = "query", pageNumKey = "pn", rowNumKey = "rn";
    public String needPptCountKey = "needPPTCount";
    public int needPptCount;
    public String fileOperationType;

    public QueryRequest(final String pageNumber, final String rowNumber, final int needPptCountF, final String fileOperationTypeF) {
        pageNum = pageNumber;
        rowNum = rowNumber;
        needPptCount = needPptCountF;
        fileOperationType = fileOperationTypeF;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put(pageNumKey, pageNum);
        params.put(rowNumKey, rowNum);
        // The int count is sent as its decimal text, so 0 becomes "0"; this key is always present.
        params.put(needPptCountKey, String.valueOf(needPptCount));
        // The operation type key is fixed and is added only when the value is non-empty.
        if (!TextUtils.isEmpty(fileOperationType)) {
            params.put("fileOperationType", fileOperationType);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return DocApiUrls.listUrl;
    }
}
