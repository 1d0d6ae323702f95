/*
 * Reports events either as detailed fields with JSON params or as one tagged JSON value.
 */
package stats2;

import org.json.JSONObject;

public interface EventReporter {

    void reportDetailedEvent(String osType, String action, String category, String event,
                             String tag, JSONObject params);
    void reportJsonEvent(String tag, JSONObject value);
}
