/*
 * Gives the URLs for adding and reading the same-template click count on the appcp host, and a
 * parameter map that carries an id.
 */
package app.otaku.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class OtakuRealmUrls {
    public static String getAddSameTplUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/otakuRealm/addsametplclknum";
    }
    public static String getSameTplClkUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/otakuRealm/getsametplclknum";
    }

    public static Map<String, String> getParamsForId(int id) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The id is sent as decimal text, so 42 becomes "42".
        params.put("id", id + "");

        return params;
    }
}
