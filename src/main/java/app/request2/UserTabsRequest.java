/*
 * Requests the user's tabs, sending the host's common parameters plus the app version name.
 */
package app.request2;

import app.config3.ApiConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.Map;

import stats2.ProtocolManager;

public class UserTabsRequest {
    public String appVersion;

    /**
     * The version name is read once here from the host's context, so getParams sends the value
     * from construction time unless appVersion is reassigned.
     */
    public UserTabsRequest() {
        appVersion = DeviceUtils2.getVersionName(ProtocolManager
                .getInstance()
                .getHostProvider()
                .getContext());
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();

        //把需要提交的数据添加进去
        //append app version info
        params.put("appVersion", appVersion);

        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/tabs";
    }
}
