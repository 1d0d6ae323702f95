// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONObject;

public class GetUpSmsResult extends SapiResult {
    public JSONObject dataJson;

    public String getLoginUpSms() {
        return dataJson == null ? "" : dataJson.optString("loginUpSms");
    }

    public String getRegUpSms() {
        return dataJson == null ? "" : dataJson.optString("regUpSms");
    }
}
