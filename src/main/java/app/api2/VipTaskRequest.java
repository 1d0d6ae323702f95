/*
 * Describes the VIP-task query: getParams returns just the common parameters, and getUrl appends
 * the task path to the configured base URL.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 查询VIP任务
 */
public class VipTaskRequest {
    public VipTaskRequest() {
    }
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }
    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appapi/task/viptask";
    }
}
