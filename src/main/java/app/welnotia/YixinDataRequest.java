/*
 * Builds the request for getyixindata: the host's common parameters plus the given chatId, with a
 * URL of appcpHost plus a fixed path.
 */
package app.welnotia;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class YixinDataRequest {
    public YixinDataRequest() {

    }

    public Map<String, String> getParams(String chatId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("chatId", chatId);

        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/draw/getyixindata";
    }
}
