// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithUCAuthResult extends SapiResult {
    public String uid;
    public String bduss;
    public String ptoken;
    public String stoken;
    public String displayname;

    public static LoginWithUCAuthResult parseFromJSONObject(String body) {
        LoginWithUCAuthResult result = new LoginWithUCAuthResult();
        try {
            JSONObject json = new JSONObject(body);
            result.setResultCode(json.optInt("errno", -1));
            result.setResultMsg(json.optString("errmsg"));
            result.uid = json.optString("uid");
            result.bduss = json.optString("bduss");
            result.ptoken = json.optString("ptoken");
            result.stoken = json.optString("stoken");
            result.displayname = json.optString("displayname");
        } catch (JSONException | NullPointerException e) {
            result.setResultCode(-1);
        }
        return result;
    }
}
