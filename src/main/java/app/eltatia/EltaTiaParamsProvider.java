/*
 * Supplies request data for this feature: the common parameter map from the protocol host
 * provider, and a mock URL made by appending eltatia/mock to the appcp host.
 */
package app.eltatia;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class EltaTiaParamsProvider {
  public EltaTiaParamsProvider() { }

  /**
   * 获取公共参数
   */
  public Map<String, String> getCommonParams() {
    return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
  }

  public String getMockBaseUrl(){
    return ApiConfig.ApiEndpoints.appcpHost + "eltatia/mock";
  }

}
