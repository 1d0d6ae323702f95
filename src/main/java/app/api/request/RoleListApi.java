package app.api.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 角色列表API接口类
 * 负责处理角色列表查询请求
 */
public class RoleListApi {

    /**
     * 获取角色列表API的URL
     * @return API接口URL
     */
    public String getRoleListUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/otakuRealm/avatarBuilder/getRoleList";
    }

    /**
     * 构建请求参数 - 用于首页角色列表
     * @param uid 用户ID
     * @param startRoleId 起始角色ID
     * @param count 数量
     * @return 参数映射
     */
    public Map<String, String> buildRoleListParams(String uid, String startRoleId, int count) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // 使用home类型参数
        params.put("tagKey", "home");
        params.put("actionFrom", "home");
        params.put("uid", uid);
        params.put("startRoleId", startRoleId);
        params.put("count", String.valueOf(count));
        // pageMode is always 1, here and in buildMyWorkParams.
        params.put("pageMode", String.valueOf(1));
        return params;
    }

    /**
     * 构建请求参数 - 用于我的作品角色列表
     * @param statusForApi 作品状态
     * @param startRoleId 起始角色ID
     * @param count 数量
     * @return 参数映射
     */
    public Map<String, String> buildMyWorkParams(int statusForApi, String startRoleId, int count) {
        // Unlike buildRoleListParams, no uid is added. This request relies on the common
        // parameters alone.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // 使用mycreate类型参数
        params.put("tagKey", "mycreate");
        // actionFrom ("myWork") differs from tagKey ("mycreate"), unlike the home builder where
        // both are "home".
        params.put("actionFrom", "myWork");
        // The status int is sent as decimal text, e.g. 2 becomes "2".
        params.put("status", String.valueOf(statusForApi));
        params.put("startRoleId", startRoleId);
        params.put("count", String.valueOf(count));
        params.put("pageMode", String.valueOf(1));
        return params;
    }
}
