/*
 * Builds the two parts of an inspiration request: a parameter map made of the host provider's
 * common parameters plus a chat id and a regenerate flag, and the endpoint URL formed from a
 * configured host.
 */
package com.baidu.chengpian.debugtool.action;

import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

public class InspirationAction {
    /**
     * 构建完整的请求参数
     */
    public Map<String, String> buildFullParamsMap(String chatId, boolean isRegenerate) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("chatId", chatId);
        // The flag is sent as a string, so true becomes "1" and false becomes "0".
        params.put("isRegenerate", isRegenerate ? "1" : "0");

        return params;
    }

    /**
     * 构建完整的灵感接口 URL
     * @return 灵感接口 URL
     */
    public String buildRequestUrl() {
        // The path is appended directly to the host value, with no separator added here.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/otakuRealm/home/inspire";
    }
}
