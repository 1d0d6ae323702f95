/*
 * Describes a paged list request for the bought-documents path. The page number and row count are
 * sent as pn and rn, with an optional file operation type filter.
 */
package app.api3;

import android.text.TextUtils;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 分页请求
 */
public class PagedRequest {
    public int pageNum;
    public int rowNum;
    public String fileOperationType;

    public PagedRequest(int pageNum, int rowNum) {
        this.pageNum = pageNum;
        this.rowNum = rowNum;
    }

    public PagedRequest(int pageNum, int rowNum, String fileOperationType) {
        this.pageNum = pageNum;
        this.rowNum = rowNum;
        this.fileOperationType = fileOperationType;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The ints become decimal strings by concatenation; for example, pageNum 2 and rowNum 20
        // give pn="2" and rn="20".
        params.put("pn", ""+pageNum);
        params.put("rn", ""+rowNum);
        // With the two-argument constructor, fileOperationType stays null, so this key is omitted.
        if(!TextUtils.isEmpty(fileOperationType)){
            params.put("fileOperationType", fileOperationType);
        }
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.boughtDocPath;
    }
}
