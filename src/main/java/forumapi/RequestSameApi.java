/*
 * Builds a same-style request on a forum item, adding the nid and a one-digit request flag to the
 * common parameters.
 */
package forumapi;

import androidx.annotation.NonNull;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 论坛-同款申请
 */
public class RequestSameApi {

    public RequestSameApi () {
    }

    public String getRequestSameUrl () {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/requestsame";
    }

    public Map<String, String> getRequestSameParams (@NonNull String nid, boolean request) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("nid", nid);
        // Every value in the map is a String, so the boolean is turned into a digit string before
        // it is stored.
        params.put("request", request ? "0" : "1");
        return params;
    }

}
