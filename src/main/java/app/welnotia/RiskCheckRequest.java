/*
 * Builds the risk check request by adding the four values given to the constructor to the host's
 * common parameters, with a URL of appcpHost plus a fixed path.
 */
package app.welnotia;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class RiskCheckRequest {

    public String bosKey;
    public String chatId;
    public String prompt;
    public String scene;

    public RiskCheckRequest(String scene, String chatId, String bosKey, String prompt) {
        this.scene = scene;
        this.chatId = chatId;
        this.bosKey = bosKey;
        this.prompt = prompt;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // All four values are put on each call whether they are set or not, and chatId goes out
        // under the key chatID.
        params.put("scene", scene);
        params.put("bosKey", bosKey);
        params.put("chatID", chatId);
        params.put("prompt", prompt);

        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/draw/checkrisk";
    }
}
