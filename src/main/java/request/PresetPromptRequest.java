package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Fetches the preset prompts the document editor offers under its AI entry.
 */
public class PresetPromptRequest {
    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/aigc/presetprompt";
    }

    public Map<String, String> buildParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
}
