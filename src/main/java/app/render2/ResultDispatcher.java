/*
 * Hands a JSON result to a JsonResultListener.
 */
package app.render2;

import org.json.JSONObject;

public interface ResultDispatcher {
    void dispatch(JSONObject result, JsonResultListener listener);
}
