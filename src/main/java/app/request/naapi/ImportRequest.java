/*
 * Requests one page of imported items. getParams adds the page number as pn and the row count as
 * rn to the common map, and getUrl appends a fixed path to the app host.
 */
package app.request.naapi;

import app.config3.ApiConfig;

import java.util.Map;

public class ImportRequest extends NaapiRequestBase {
    public String pageNum;
    public String rowNum;

    public ImportRequest(String pageNumber, String rowNumber) {
        pageNum = pageNumber;
        rowNum = rowNumber;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put("pn", pageNum);
        params.put("rn", rowNum);
        return params;
    }

    @Override
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/api/namyimport";
    }
}
