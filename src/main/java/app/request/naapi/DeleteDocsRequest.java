/*
 * Builds the parameter map and endpoint for deleting several documents at once, joining their ids
 * into one comma-separated value.
 */
package app.request.naapi;

import android.text.TextUtils;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

import java.util.List;
import java.util.Map;

/**
 * 批量删除doc的请求
 */
public class DeleteDocsRequest{
    public Map<String, String> buildParams(List<String> docIds) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("action", "del");
        params.put("source", "na");
        StringBuilder ids = new StringBuilder();
        // docIds must be non-null; null or empty ids are skipped, so ["a", "", "b"] yields "a,b".
        for (String id : docIds) {
            if (!TextUtils.isEmpty(id)) {
                ids.append(id).append(",");
            }
        }
        // Drops the trailing comma; an empty or all-blank list leaves doc_ids as an empty string.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        params.put("doc_ids", ids.toString());
        return params;
    }


    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/interface/jiaoyusession?";
    }
}
