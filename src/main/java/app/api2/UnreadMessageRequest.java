/*
 * Describes the unread-message call: getParams returns the host provider's common parameters
 * unchanged, and getUrl joins the configured base URL with the notification path.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 获取未读消息
 */
public class UnreadMessageRequest {
    public UnreadMessageRequest() {
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/notification/unreadmsg";
    }
}
