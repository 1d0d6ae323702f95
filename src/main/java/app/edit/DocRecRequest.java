/*
 * Builds the parameters and URL for the document request: getParams starts from the host's common
 * parameter map and adds only the document fields that are set, and getUrl appends a fixed path to
 * appcpHost.
 */
package app.edit;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class DocRecRequest {

    public String docId;
    public String docName;
    public String docContent;


    public DocRecRequest(String docId, String docName, String docContent) {
        this.docId = docId;
        this.docName = docName;
        this.docContent = docContent;
    }

    public Map<String,String> getParams(){
        Map<String,String> params= ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // A null or empty value is left out, so a request with only docId set sends just docId
        // beyond the common parameters.
        if(!TextUtils.isEmpty(docId)){
            params.put("docId",docId);
        }
        if(!TextUtils.isEmpty(docName)){
            params.put("docName",docName);
        }
        if(!TextUtils.isEmpty(docContent)){
            params.put("docContent",docContent);
        }

        return params;
    }
    public String getUrl(){
        return ApiConfig.ApiEndpoints.appcpHost+ "appapi/doc/aieditordocrec";
    }
}
