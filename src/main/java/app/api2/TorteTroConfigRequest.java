/*
 * Describes the AI-edit configuration call: getParams hands back the common parameters as they
 * are, and getUrl appends the configuration path to the configured base URL.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * AI编辑相关配置
 */
public class TorteTroConfigRequest {
    public TorteTroConfigRequest() {
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appapi/edit/aieditconfig";
    }
}
