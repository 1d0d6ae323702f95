/*
 * Builds the parameters and URL for the in-app push request on the configured app host. getParams
 * returns the host's common parameter map as it is, and getUrl appends the query string from
 * buildCuidParam, which is empty unless WKConfig.mainPageEnabled is set.
 */
package app.api2;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;

import component.toolkit.utils.App;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class InAppPushRequest  {

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }

    public String getUrl() {
        String url = ApiConfig.ApiEndpoints.appcpHost + "appcp/otakuRealm/character/inAppPush" + buildCuidParam();
        return url;
    }
    
    /**
     * 拼接cuid参数
     * @return 包含cuid参数的URL参数
     */
    public final String buildCuidParam() {
        StringBuilder paramBuilder = new StringBuilder();
        
        // The device id is added only when the flag is on; otherwise the URL carries no query
        // string at all.
        if (WKConfig.mainPageEnabled) {
            paramBuilder.append("?cuid=");
            paramBuilder.append(FileNameUtils.urlEncode(
                ProtocolManager.getInstance().getDeviceInfoProvider()
                    .getDeviceId(App.getInstance().app)));
        }
        
        return paramBuilder.toString();
    }
}
