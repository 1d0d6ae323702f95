/*
 * Holds a task id and turns it into a JSON body, made of the host's common parameters plus taskId,
 * for the video task info endpoint.
 */
package app.request;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VideoTaskRequest {
    public String taskId;

    public VideoTaskRequest(String taskId) {
        this.taskId = taskId;
    }

    public String toJson() {
        Map<String, Object> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        JSONObject jsonObject = new JSONObject(commonParams);
        // taskId is put after the common parameters, so it wins over a common key with the same
        // name.
        jsonObject.put("taskId", taskId);
        return jsonObject.toJSONString();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/videotaskinfo";
    }
}
