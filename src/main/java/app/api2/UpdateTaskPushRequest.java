/*
 * Sends the task push switch as "isOpen", the given int written in decimal, added to the common
 * parameters; the value is not range-checked.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class UpdateTaskPushRequest {
    public Map<String, String> buildParams(int isOpen) {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("isOpen", String.valueOf(isOpen));
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/task/updatetaskpush";
    }
}
