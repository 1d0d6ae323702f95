package ht;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Fetches the choices of the preferences dialog: user categories, subjects and grades.
 */
public class MediaBinder {

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/preferenceconf";
    }

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
}
