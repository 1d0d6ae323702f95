/*
 * Builds the recommend-doc URL on the appcp host and its parameter map. Source and a fixed row
 * count are always set, while the three document hints are added only when present.
 */
package api.docs;

import android.text.TextUtils;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 推荐文档API
 * 职责：管理推荐文档相关的API调用
 * 包括：获取推荐文档列表等
 * 
 */
public class RecommendDocApi {

    /**
     * 获取recommenddoc的URL
     * 
     * @return recommenddoc的URL
     */
    public String getRecommendDocUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/recommend/recommenddoc";
    }

    /**
     * 构建推荐文档的公共参数
     * 
     * @param source       来源
     * @param dataIds      文档ID，可不传
     * @param docId        文档ID，可不传
     * @param docTitle     文档标题，可不传
     * @return 推荐文档的公共参数
     */
    public Map<String, String> buildRecommendDocParams(String source, String dataIds, String docId, String docTitle) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", source);
        // rn is fixed at 3; callers cannot change it through this builder.
        params.put("rn", "3");
        // Each optional hint is skipped when null or empty, so calling with only source yields
        // just source and rn on top of the common parameters.
        if (!TextUtils.isEmpty(dataIds)) {
            params.put("dataIds", dataIds);
        }
        if (!TextUtils.isEmpty(docId)) {
            params.put("docId", docId);
        }
        if (!TextUtils.isEmpty(docTitle)) {
            params.put("docTitle", docTitle);
        }
        return params;
    }
}
