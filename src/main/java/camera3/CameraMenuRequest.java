/*
 * Describes a camera menu request: buildParams adds the caller's source to the host's common
 * parameter map, and getUrl joins the configured appcp host with the camera menu path.
 */
package camera3;

import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

public class CameraMenuRequest {

    public String source;

    public CameraMenuRequest(String source) {
        this.source = source;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", source);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/cameramenu";
    }

}
