/*
 * Builds paged parameters for listing the documents in one folder, adding the folder id, page
 * number and row count to the common map.
 */
package app.request.naapi;

import android.text.TextUtils;

import app.config3.ApiConfig;

import java.util.Map;

public class FolderDocListRequest extends NaapiRequestBase {
    public String pageNum;
    public String rowNum;
    public String folderId;
    public String fileOperationType;

    /**
     * The operation type comes second and the paging values last, unlike the paging-first order of
     * the other list requests here.
     */
    public FolderDocListRequest(final String folderIdF, String fileOperationTypeF, String pageNumF, String rowNumF) {
        folderId = folderIdF;
        fileOperationType = fileOperationTypeF;
        pageNum = pageNumF;
        rowNum = rowNumF;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put("folderId", folderId);
        params.put("pn", pageNum);
        params.put("rn", rowNum);
        // Omitted when null or empty.
        if (!TextUtils.isEmpty(fileOperationType)) {
            params.put("fileOperationType", fileOperationType);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/doclist?";
    }
}
