/*
 * Describes the task-statistics call: getParams returns the common parameters with no extra
 * entries, and getUrl appends the statistics path to the configured base URL.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 任务统计接口
 */
public class TaskStatRequest {
    public TaskStatRequest() {
    }
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }
    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "naapi/task/taskstat";
    }
}
