/*
 * Describes an increment request with two parameter sets for one appcpHost URL. getIncrParams adds
 * action=incr to the common parameters, while getDocParams adds the document id instead.
 */
package app.api3;

import android.text.TextUtils;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 自增计数请求
 */
public class IncrementRequest {
    public String docId;

    public IncrementRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> getIncrParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("action", "incr");
        return params;
    }

    public Map<String, String> getDocParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // docId is left out when it is null or empty, so the request then carries only the common
        // parameters.
        if(!TextUtils.isEmpty(docId)) {
            params.put("docId", docId);
        }
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.converterDocInfoPath;
    }
}
