/*
 * Supplies the address of the init config endpoint and the host provider's common parameter map,
 * without inheriting the encoded common parameters of the request base.
 */
package app.request.naapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 初始化配置
 */
public class InitConfigRequest {


    public Map<String, String> getCommonParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getConfigUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/init/config";
    }


}
