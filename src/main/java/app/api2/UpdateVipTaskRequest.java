/*
 * Sends a VIP task update carrying taskId and extra, built from the common parameters followed by
 * the host's extra parameters.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class UpdateVipTaskRequest {
    public String taskId;
    public String extra;

    public UpdateVipTaskRequest(String taskId, String extra) {
        this.taskId = taskId;
        this.extra = extra;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("taskId", taskId);
        params.put("extra", extra);
        // putAll runs last, so any host extra parameter with the key taskId or extra overwrites
        // the value set just above.
        params.putAll(ProtocolManager.getInstance().getHostProvider().getExtraParams());
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/task/updateviptask";
    }
}
