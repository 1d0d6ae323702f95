/*
 * Gives the URL of the otaku meta endpoint on the appcp host, sent with only the common host
 * parameters.
 */
package app.otaku.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class OtakuMetaRequest {

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/otakuRealm/getotakumeta";
    }
}
