// Stand-in for the wallet SDK's JSON object com.quadalor.wallet.core.lollipop.json.JSONObject (not served by
// any registry): a JSON object kept in an org.json.JSONObject, with the SDK's checked JSONException.
package com.quadalor.wallet.core.lollipop.json;

public class JSONObject {
    private final org.json.JSONObject json;

    public JSONObject() {
        this.json = new org.json.JSONObject();
    }

    public JSONObject(String source) throws JSONException {
        this.json = parse(source);
    }

    public JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    private static org.json.JSONObject parse(String source) throws JSONException {
        try {
            return new org.json.JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject put(String name, Object value) throws JSONException {
        try {
            json.put(name, value);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
        return this;
    }

    public int optInt(String name, int fallback) {
        return json.optInt(name, fallback);
    }

    public String optString(String name) {
        return json.optString(name);
    }

    public JSONObject optJSONObject(String name) {
        org.json.JSONObject child = json.optJSONObject(name);
        return child == null ? null : new JSONObject(child);
    }

    public String toString() {
        return json.toString();
    }
}
