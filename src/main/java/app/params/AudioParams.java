/*
 * Builds the request for one audio item: the host provider's common parameter map plus audioId,
 * aimed at the app host joined with receiveAudioPath.
 */
package app.params;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class AudioParams {

    public String audioId;

    public AudioParams(String audioId) {
        this.audioId = audioId;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("audioId", audioId);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.receiveAudioPath;
    }

}
