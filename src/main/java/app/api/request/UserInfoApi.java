/*
 * Supplies the user info endpoint and a parameter map of the common parameters plus the uid.
 */
package app.api.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 用户信息API接口类
 * 负责构建用户信息查询请求
 */
public class UserInfoApi {

    /**
     * 获取用户信息的URL
     * @return API接口URL
     */
    public String getUserInfoUrl() {
        // The returned URL ends with a question mark, unlike the other endpoints in these request
        // classes.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/info?";
    }

    /**
     * 构建用户信息请求参数
     * @param uid 用户ID
     * @return 参数映射
     */
    public Map<String, String> buildUserInfoParams(String uid) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Overrides any uid already in the common map.
        commonParamsMap.put("uid", uid);
        return commonParamsMap;
    }
}
