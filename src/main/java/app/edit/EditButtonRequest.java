/*
 * Builds the parameters and URL for the edit button request: the host's common parameters, the
 * document id under the lowercase key docid when it is set, and the device cuid.
 */
package app.edit;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class EditButtonRequest {

    public String docId ;


    public EditButtonRequest(String docId) {
        this.docId = docId;
    }

    public Map<String,String> getParams(){
        Map<String,String> params= ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        if(!TextUtils.isEmpty(docId)){
            params.put("docid",docId);
        }
        // cuid is added on every call, looked up from the device info provider with the host's app
        // context.
        params.put("cuid",ProtocolManager.getInstance().getDeviceInfoProvider()
                .getCuid(ProtocolManager.getInstance().getHostProvider().getAppContext()));
        return params;
    }
    public String getUrl(){
        return ApiConfig.ApiEndpoints.appcpHost+ "appapi/edit/btn";
    }
}
