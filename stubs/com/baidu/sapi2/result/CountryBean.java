// Stands in for a country code record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryBean {
    public String name;
    public String code;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("code", code);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
