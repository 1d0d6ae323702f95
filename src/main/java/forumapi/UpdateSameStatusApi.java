/*
 * Builds a request that sets whether a forum item may be made "same", adding nid and a 1/0 flag to
 * the common parameters.
 */
package forumapi;

import androidx.annotation.NonNull;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 更新同款状态
 */
public class UpdateSameStatusApi {

    public UpdateSameStatusApi () {
    }

    public String getUpdateSameStatusUrl () {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/updatesamestatus";
    }

    public Map<String, String> getUpdateSameStatusParams (@NonNull String nid, boolean canMakeSame) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("nid", nid);
        // A true canMakeSame gives can_make_same=1 and a false one gives can_make_same=0.
        params.put("can_make_same", canMakeSame ? "1" : "0");

        return params;
    }

}
