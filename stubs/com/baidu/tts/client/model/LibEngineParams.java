// Stand-in for the maker's speech synthesis SDK, which no registry serves: the parameters the
// on-device engine reports, kept as the JSON it gave (empty when it gave none or bad JSON).
package com.baidu.tts.client.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LibEngineParams {
    private final JSONObject json;

    public LibEngineParams(String jsonText) {
        JSONObject parsed;
        try {
            parsed = jsonText == null ? new JSONObject() : new JSONObject(jsonText);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    public String getVersion() {
        return json.optString("version");
    }

    public JSONObject toJson() {
        return json;
    }
}
