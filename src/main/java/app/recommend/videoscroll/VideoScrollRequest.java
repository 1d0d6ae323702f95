/*
 * Builds the parameters and URL for the appcp/forum/rec/videoscroll request. buildParams adds
 * trigger and paging fields to the host's common parameters, and getUrl joins the appcp host with
 * the path.
 */
package app.recommend.videoscroll;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VideoScrollRequest {
    public static final String API_PATH = "appcp/forum/rec/videoscroll";

    public Map<String, String> buildParams(String nid, String reqFrom, String query,
                                          String pn, String rn) {
        ProtocolManager pm = ProtocolManager.getInstance();
        Map<String, String> params = pm.getHostProvider().getCommonParamsMap();
        params.put("triggerNid", nid);
        // reqFrom and query are left out when null or empty, but triggerNid, pn and rn are put as
        // given, without checks.
        if (!TextUtils.isEmpty(reqFrom)) {
            params.put("reqFrom", reqFrom);
        }
        if (!TextUtils.isEmpty(query)) {
            params.put("query", query);
        }
        params.put("pn", pn);
        params.put("rn", rn);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + API_PATH;
    }
}
