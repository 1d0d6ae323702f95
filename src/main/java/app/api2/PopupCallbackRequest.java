/*
 * Holds a popup id and a callback type and turns them into the parameters and URL for the popup
 * callback endpoint; getParams adds both fields to the common parameter map.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class PopupCallbackRequest {
    public String popupId;
    public int callbackType;

    public PopupCallbackRequest(String popupId, int callbackType) {
        this.popupId = popupId;
        this.callbackType = callbackType;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("id", popupId);
        // The int type is sent as its decimal string, so 2 becomes "2".
        params.put("callbackType", String.valueOf(callbackType));
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/api/popupcallback";
    }
}
