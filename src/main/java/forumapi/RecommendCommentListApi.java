/*
 * Supplies the URL and parameters for loading a forum item's recommended comments, adding nid to
 * the common parameter map.
 */
package forumapi;

import androidx.annotation.NonNull;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/*
    论坛-获取推荐评论列表
 */
public class RecommendCommentListApi {

    public RecommendCommentListApi () {
    }

    public String getRecommendCommentListUrl () {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/getreccommentlist";
    }

    public Map<String, String> getRecommendCommentListParams (@NonNull String nid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("nid", nid);
        return params;
    }

}
