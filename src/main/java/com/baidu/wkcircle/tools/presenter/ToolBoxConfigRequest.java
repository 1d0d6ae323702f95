package com.baidu.wkcircle.tools.presenter;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Fetches the sections and tools of the tool box page.
 */
public class ToolBoxConfigRequest {

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/aigc/alltoolbox";
    }

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
}
