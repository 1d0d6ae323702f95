/*
 * Builds request data for story-media share info: the host's common parameter map with docId
 * added, and one of two endpoint URLs on the appcp host, picked by a boolean flag.
 */
package com.baidu.chengpian.h5module.vedio.share;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class ShareInfoUrls {
    public String docId;

    public ShareInfoUrls(String docId) {
        this.docId = docId;
    }

    public Map<String, String> getCommonParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId);
        return params;
    }

    public String getShareInfoUrl(boolean flag) {
        // true selects the caseshareinfo endpoint, false the getshareinfo one.
        if (flag) {
            return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/storymedia/caseshareinfo";
        }
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/storymedia/getshareinfo";
    }
}
