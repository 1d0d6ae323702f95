/*
 * Builds a request that updates a forum item's recommendation setting, using the shared host and
 * the common parameters plus nid.
 */
package forumapi;

import androidx.annotation.NonNull;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 论坛-更新推荐设置
 */
public class UpdateRecommendApi {

    public UpdateRecommendApi () {
    }

    public String getUpdateRecommendUrl () {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/updaterecommend";
    }

    public Map<String, String> getUpdateRecommendParams (@NonNull String nid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("nid", nid);
        return params;
    }

}
