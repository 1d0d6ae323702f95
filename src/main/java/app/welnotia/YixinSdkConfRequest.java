/*
 * Describes the getyixinsdkconf request: the host's common parameters with nothing added, and a
 * URL of appcpHost plus a fixed path.
 */
package app.welnotia;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class YixinSdkConfRequest {

    public YixinSdkConfRequest() {

    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/draw/getyixinsdkconf";
    }
}
