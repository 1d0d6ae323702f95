/*
 * Describes a request to the task-goods path under the appcp host, carrying two vcode values and a
 * task type and id on top of the common parameters.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VcodeRequest {

    public VcodeRequest(){ }

    public Map<String, String> getParams(String vcodeIn, String vcodeStr,
                                         String taskType, String taskId) {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        map.put("vcode_in", vcodeIn);
        map.put("vcode_str", vcodeStr);
        map.put("task_type", taskType);
        map.put("task_id", taskId);
        // The extra parameters are merged last, so any key they share with the entries above
        // overrides that entry.
        map.putAll(ProtocolManager.getInstance().getHostProvider().getExtraParams());
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.taskGoodsPath;
    }
}
