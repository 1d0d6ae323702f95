/*
 * Supplies the forum info endpoint on the appcp host and a parameter map made of the common
 * parameters plus the requested uid.
 */
package app.api.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 论坛信息API接口类
 * 负责构建论坛信息查询请求
 */
public class ForumInfoApi {

    /**
     * 获取论坛信息API的URL
     * @return API接口URL
     */
    public String getForumInfoUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/getforuminfo";
    }

    /**
     * 构建请求参数
     * @param uid 用户ID
     * @return 参数映射
     */
    public Map<String, String> buildForumInfoParams(String uid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Put last, so this uid replaces any uid already among the common parameters.
        params.put("uid", uid);
        return params;
    }
}
