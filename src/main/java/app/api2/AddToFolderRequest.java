/*
 * Builds the form parameters and URL for adding documents to a named folder; buildParams starts
 * from the host's common parameter map and adds the fields set on this object at call time.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class AddToFolderRequest {

    public String folderName;

    public String docIds;

    /**
     * Only a true value sends "canRepeat" as "1"; when false the key is left out entirely rather
     * than sent as "0".
     */
    public boolean canRepeat = false;

    public AddToFolderRequest(String folderName, String docIds) {
        this.folderName = folderName;
        this.docIds = docIds;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("folderName", folderName);
        params.put("docIds", docIds);
        if (canRepeat) {
            params.put("canRepeat", "1");
        }
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/addtolist";
    }
}
