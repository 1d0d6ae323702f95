// Stands in for a sign-in history entry of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto.loginhistory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class LoginHistoryItem {
    public String uid;
    public String bduss;
    public String displayname;

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", uid);
        json.put("bduss", bduss);
        json.put("displayname", displayname);
        return json;
    }

    public static JSONArray toJSONArray(List<LoginHistoryItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (LoginHistoryItem item : items) {
            try {
                array.put(item.toJSON());
            } catch (JSONException ignored) {
            }
        }
        return array;
    }
}
