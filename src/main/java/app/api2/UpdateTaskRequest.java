/*
 * Builds the update-task request from a task id and an extra string. The constructor settles extra
 * once, and getParams layers the common parameters, then taskId and extra, then the host's extra
 * parameters.
 */
package app.api2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.App;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class UpdateTaskRequest  {
    public String taskId;
    public String extra;

    public UpdateTaskRequest(String taskId, String extra) {
        this.taskId = taskId;
        // A null or empty extra is replaced by a JSON object that holds only the app version name
        // under the key app_ver.
        if (TextUtils.isEmpty(extra)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_ver", DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext()));
            this.extra = jsonObject.toJSONString();
        } else {
            this.extra = extra;
        }
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager
                .getInstance().getHostProvider().getCommonParamsMap();
        params.put("taskId", taskId);
        params.put("extra", extra);
        // putAll runs last, so an extra parameter sharing the key taskId or extra overwrites the
        // value set above.
        params.putAll(ProtocolManager.getInstance().getHostProvider().getExtraParams());
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/task/updatetask";
    }
}
