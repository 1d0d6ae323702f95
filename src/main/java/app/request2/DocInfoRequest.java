/*
 * Builds parameters for the document info endpoint: the host's common parameter map with showDocId
 * set to the given id, returned as that same map.
 */
package app.request2;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class DocInfoRequest {
    public Map<String, String> getParams(String docId){
        Map<String, String> params = ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();


        params.put("showDocId", docId);

        return params;
    }

    public String getUrl(){
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/doc/info";
    }
}
