// Stands in for the maker's UBC statistics service, which no registry serves. Nothing is bound
// under SERVICE_REFERENCE here, so callers find no service and send nothing.
package com.baidu.ubc;

import org.json.JSONObject;

public interface UBCManager {
    /** The key the service is looked up by. */
    String SERVICE_REFERENCE = "ubc";

    Flow beginFlow(String id, JSONObject content);

    void flowSetValueWithDuration(Flow flow, String value);

    void flowEnd(Flow flow);

    void onEvent(String id, JSONObject content);

    /** How events of this id are uploaded; null when the service sets no type. */
    default String getUploadType(String id) {
        return null;
    }
}
