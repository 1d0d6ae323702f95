package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Praises a circle post, or takes the praise back when it is already given (the server toggles).
 */
public class DynamicPraiseRequest {
    public final String dynamicId;

    public DynamicPraiseRequest(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/likedynamic";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("dynamicId", dynamicId == null ? "" : dynamicId);
        return params;
    }
}
