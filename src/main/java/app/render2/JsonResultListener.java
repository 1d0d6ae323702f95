/*
 * Callback that receives a debug JSON and a data JSON and may throw JSONException.
 */
package app.render2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResultListener {
    void onResult(JSONObject debugJson, JSONObject dataJson) throws JSONException;
}
