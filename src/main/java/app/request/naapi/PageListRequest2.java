/*
 * Requests one page of a list from the configured import path. pageNumber and rowNumber are sent
 * as decimal strings under pn and rn, and fileOperationType is added on top of the common
 * parameters only when operationType is non-empty.
 */
package app.request.naapi;

import android.text.TextUtils;

import app.config3.ApiConfig;

import java.util.Map;

public class PageListRequest2 extends NaapiRequestBase {

    public int pageNumber;
    public int rowNumber;
    public String operationType;

    public PageListRequest2(int pageNumber, int rowNumber, String operationType) {
        this.pageNumber = pageNumber;
        this.rowNumber = rowNumber;
        this.operationType = operationType;
    }

    public Map<String, String> buildParams() {
        Map<String, String> map = getCommonParams();
        map.put("pn", String.valueOf(pageNumber));
        map.put("rn", String.valueOf(rowNumber));
        // A null or empty operationType leaves the fileOperationType key out entirely.
        if (!TextUtils.isEmpty(operationType)){
            map.put("fileOperationType",operationType);
        }
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.myImportPath;
    }
}
