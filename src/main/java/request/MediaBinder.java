package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Fetches the sections and tools of the AI creation page.
 */
public class MediaBinder {

    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/aigc/creationfeature";
    }

    public Map<String, String> buildParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
}
