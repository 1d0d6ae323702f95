/*
 * Carries paging and filter values and turns them into list-request parameters on top of the
 * common map, sent to DocApiUrls.pageUrl.
 */
package app.request.naapi;

import android.text.TextUtils;

import app.config3.DocApiUrls;

import java.util.Map;

public class FileOperationRequest extends NaapiRequestBase {
    public String pageNum;
    public String rowNum;
    public String needPptCount;
    public String fromSource;
    public String fileOperationType;

    /**
     * Arguments go in the order page number, row count, needPptCount, source, operation type; all
     * are kept as strings.
     */
    public FileOperationRequest(String pageNumber, String rowNumber, String needPptCountF, String fromSourceF, String fileOperationTypeF) {
        pageNum = pageNumber;
        rowNum = rowNumber;
        needPptCount = needPptCountF;
        fromSource = fromSourceF;
        fileOperationType = fileOperationTypeF;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put("pn", pageNum);
        params.put("rn", rowNum);
        params.put("needPPTCount", needPptCount);
        params.put("fromSource", fromSource);
        // The other four values are put even when null, but the operation type is sent only when
        // non-empty.
        if (!TextUtils.isEmpty(fileOperationType)) {
            params.put("fileOperationType", fileOperationType);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return DocApiUrls.pageUrl;
    }
}
