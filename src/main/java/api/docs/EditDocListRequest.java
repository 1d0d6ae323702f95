/*
 * Builds paged parameters and the URL for the user's edited-document list, with optional tag and
 * file operation filters.
 */
package api.docs;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 用户编辑文档列表请求类
 */
public class EditDocListRequest {
    public EditDocListRequest() {
    }

    public Map<String, String> getParams(int pageNum, int pageSize, String tagName) {
        // Passes null, so fileOperationType is never sent from this path.
        return this.buildParams(pageNum, pageSize, tagName, null);
    }

    public Map<String, String> buildParams(int pageNum, int pageSize, String tagName, String fileOperationType) {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // Paging numbers are sent as decimal strings, so pageNum 2 and pageSize 20 become pn=2 and
        // rn=20.
        paramsMap.put("pn", String.valueOf(pageNum));
        paramsMap.put("rn", String.valueOf(pageSize));
        paramsMap.put("dataVersion", "3");
        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves the key
        // out of the request.
        if (!TextUtils.isEmpty(tagName)) {
            paramsMap.put("tagName", tagName);
        }
        if (!TextUtils.isEmpty(fileOperationType)) {
            paramsMap.put("fileOperationType", fileOperationType);
        }
        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "appapi/edit/getusereditdoclist";
    }
}
