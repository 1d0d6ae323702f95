/*
 * Builds paged parameters for the detail endpoint in DocApiUrls, adding pn and rn to the common
 * map.
 */
package app.request.naapi;

import android.text.TextUtils;

import app.config3.DocApiUrls;

import java.util.Map;

public class PageListRequest extends NaapiRequestBase {
    public String pageNum, rowNum;
    public String fileOperationType;

    public PageListRequest(final String pageNumber, final String rowNumber, final String fileOperationTypeF) {
        pageNum = pageNumber;
        rowNum = rowNumber;
        fileOperationType = fileOperationTypeF;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put("pn", pageNum);
        params.put("rn", rowNum);
        // fileOperationType is optional: a null or empty value leaves the key out, whereas pn and
        // rn are put even if null.
        if (!TextUtils.isEmpty(fileOperationType)) {
            params.put("fileOperationType", fileOperationType);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return DocApiUrls.detailUrl;
    }
}
