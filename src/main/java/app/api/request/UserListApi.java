package app.api.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 用户列表API接口类
 * 负责处理用户列表查询请求
 */
public class UserListApi {

    /**
     * 获取用户列表API的URL
     * @return API接口URL
     */
    public String getUserListUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/userlist";
    }

    /**
     * 构建请求参数
     * @param uid 用户ID
     * @param startId 起始ID
     * @param count 数量
     * @return 参数映射
     */
    public Map<String, String> buildUserListParams(String uid, String startId, int count) {
        // Writes go straight into the common map, which must be mutable.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("uid", uid);
        params.put("startId", startId);
        // count is sent as decimal text with no range check, so zero or negative values pass
        // unchanged.
        params.put("count", String.valueOf(count));
        return params;
    }
}
