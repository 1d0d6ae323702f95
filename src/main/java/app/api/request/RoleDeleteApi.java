/*
 * Supplies the role delete endpoint on the appcp host and its parameters, which send the role
 * under the key id.
 */
package app.api.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 角色删除API接口类
 * 负责处理角色删除请求
 */
public class RoleDeleteApi {

    /**
     * 获取角色删除API的URL
     * @return API接口URL
     */
    public String getRoleDeleteUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/otakuRealm/character/role/delete";
    }

    /**
     * 构建请求参数
     * @param roleId 角色ID
     * @return 参数映射
     */
    public Map<String, String> buildRoleDeleteParams(String roleId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Put after the common parameters, so it overrides any id entry already in that map.
        params.put("id", roleId);
        return params;
    }
}
