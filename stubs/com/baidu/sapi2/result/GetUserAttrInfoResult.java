// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserAttrInfoResult extends SapiResult {
    public JSONObject data;
    private long cacheTime;
    private boolean isLocalData;

    public static GetUserAttrInfoResult parseFromJSONObject(String body) {
        GetUserAttrInfoResult result = new GetUserAttrInfoResult();
        try {
            JSONObject json = new JSONObject(body);
            result.setResultCode(json.optInt("errno", -1));
            result.setResultMsg(json.optString("errmsg"));
            result.data = json.optJSONObject("data");
        } catch (JSONException | NullPointerException e) {
            result.setResultCode(-1);
        }
        return result;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setIsLocalData(boolean isLocalData) {
        this.isLocalData = isLocalData;
    }

    public String toJsonStr() {
        JSONObject json = new JSONObject();
        try {
            json.put("errno", getResultCode());
            json.put("data", data);
            json.put("cache_time", cacheTime);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
