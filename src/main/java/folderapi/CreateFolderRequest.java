package folderapi;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Creates a folder in the user's library.
 */
public class CreateFolderRequest {
    public final String folderName;

    public CreateFolderRequest(String folderName) {
        this.folderName = folderName;
    }

    public String getRequestUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/create?";
    }

    public Map<String, String> getRequestParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("folderName", folderName == null ? "" : folderName);
        return params;
    }
}
