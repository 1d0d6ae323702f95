// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONObject;

public class GetLoginUpSmsResult extends SapiResult {
    public JSONObject dataJson;

    public boolean isSuccess() {
        return getResultCode() == 0;
    }

    public String getXml() {
        return dataJson == null ? "" : dataJson.optString("xml");
    }
}
