/*
 * Builds the hot-point call, turning an optional argument into the "t" parameter on top of the
 * common parameters.
 */
package app.api2;

import android.text.TextUtils;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 获取AI任务热点接口
 */
public class HotPointRequest {
    public HotPointRequest() {
    }
    public Map<String, String> getParams(String  q) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Null or empty input falls back to "0"; other input passes unchanged, so "5" gives t=5
        // and "" gives t=0.
        params.put("t", TextUtils.isEmpty(q) ? "0" : String.valueOf(q));
        return params;
    }
    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/aitask/gethotpoint";
    }
}
