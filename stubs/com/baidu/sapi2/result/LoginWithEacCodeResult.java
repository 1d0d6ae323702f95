// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithEacCodeResult extends SapiResult {
    public int code;
    public String message;
    public String uid;
    public String username;
    public String displayname;
    public String bduss;
    public String ptoken;
    public String stoken;
    public int incompleteUser;

    public static LoginWithEacCodeResult parseFromJSONObject(String body) {
        LoginWithEacCodeResult result = new LoginWithEacCodeResult();
        try {
            JSONObject json = new JSONObject(body);
            result.code = json.optInt("code", -1);
            result.message = json.optString("message");
            result.uid = json.optString("uid");
            result.username = json.optString("username");
            result.displayname = json.optString("displayname");
            result.bduss = json.optString("bduss");
            result.ptoken = json.optString("ptoken");
            result.stoken = json.optString("stoken");
            result.incompleteUser = json.optInt("incomplete_user");
        } catch (JSONException | NullPointerException e) {
            result.code = -1;
        }
        return result;
    }
}
