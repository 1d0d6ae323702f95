// Stands in for the signed-in history record of the maker's sign-in SDK (sapi2), which no registry serves: it reads and writes its JSON form.
package com.baidu.sapi2.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NewLoginHistoryAccountModel extends LoginHistoryModel {
    public String bduss;
    public String time;
    public String pkg;
    public String targetAppName;
    public boolean recent;
    public boolean naLogin;

    public boolean isNaLogin() {
        return naLogin;
    }

    public JSONObject toJSON(boolean withBduss) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", uid);
        if (withBduss) {
            json.put("bduss", bduss);
        }
        json.put("displayname", displayname);
        json.put("portrait", portrait);
        json.put("loginType", loginType);
        json.put("time", time);
        json.put("pkg", pkg);
        json.put("targetAppName", targetAppName);
        json.put("naLogin", naLogin);
        return json;
    }

    public static NewLoginHistoryAccountModel fromJSON(JSONObject json) {
        NewLoginHistoryAccountModel model = new NewLoginHistoryAccountModel();
        model.uid = json.optString("uid");
        model.bduss = json.optString("bduss");
        model.displayname = json.optString("displayname");
        model.portrait = json.optString("portrait");
        model.loginType = json.optString("loginType");
        model.time = json.optString("time");
        model.pkg = json.optString("pkg");
        model.targetAppName = json.optString("targetAppName");
        model.naLogin = json.optBoolean("naLogin");
        return model;
    }

    public static List<NewLoginHistoryAccountModel> fromJSONArray(JSONArray array) {
        List<NewLoginHistoryAccountModel> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    list.add(fromJSON(json));
                }
            }
        }
        return list;
    }

    public static JSONArray toJSONArray(List<NewLoginHistoryAccountModel> list, boolean withBduss) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (NewLoginHistoryAccountModel model : list) {
                try {
                    array.put(model.toJSON(withBduss));
                } catch (JSONException ignored) {
                }
            }
        }
        return array;
    }
}
