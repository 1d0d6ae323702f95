/*
 * Packs document-assistant request fields into the host's common parameter map, which is fetched
 * once per object, and builds the request URL from that map's cuid.
 */
package app.bravorio;

import android.text.TextUtils;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * AIDev-Note: 文档助手请求参数封装类
 */
public class BravoRioRequest {
    public String from;
    public String docId;
    public String title;
    public String query;
    public String action;
    public String tfViewAI;
    public Map<String, String> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    public BravoRioRequest(String from, String docId, String title, String query, String tfViewAI, String action) {
        this.from = from;
        this.docId = docId;
        this.title = title;
        this.query = query;
        this.action = action;
        this.tfViewAI = tfViewAI;
    }

    public Map<String, String> getParams() {
        // The from value is always put, even when null. The other fields are added only when
        // non-empty, so entries an earlier call left for them stay in the map.
        commonParams.put("from", from);
        if (!TextUtils.isEmpty(docId)) {
            commonParams.put("docId", docId);
        }
        if (!TextUtils.isEmpty(title)) {
            commonParams.put("title", title);
        }
        if (!TextUtils.isEmpty(query)) {
            commonParams.put("query", query);
        }
        if (!TextUtils.isEmpty(action)) {
            commonParams.put("action", action);
        }
        if (!TextUtils.isEmpty(tfViewAI)) {
            commonParams.put("tfViewAI", tfViewAI);
        }
        return commonParams;
    }

    public String buildUrl(String aiDocChatSessionId) {
        // The session id argument, not the tfViewAI field, fills the tfViewAI query parameter. A
        // missing cuid entry becomes the text null.
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/bravorio?cuid=" + commonParams.get("cuid") + "&tfViewAI=" + aiDocChatSessionId;
    }
}
