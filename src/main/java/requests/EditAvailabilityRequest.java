package requests;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks how many document edits the user has left: the answer's data carries availableTimes (and
 * copyTimes).
 */
public class EditAvailabilityRequest {

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/editorlimited?";
    }

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
}
