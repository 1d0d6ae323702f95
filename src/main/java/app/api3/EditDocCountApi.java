/*
 * Returns the common request parameters and the edit-document-count URL, which is a fixed path
 * appended to the configured host.
 */
package app.api3;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

public class EditDocCountApi {
    public Map<String, String> getCommonParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getEditDocCountUrl() {
        return ApiEndpoints.appcpHost + "appapi/edit/getusereditdoccnt";
    }
}
