package postdata;

import org.json.JSONObject;

/**
 * Body of an update-command request: each command listener writes the version it holds into the
 * version object, keyed by the command name.
 */
public class PostData {
    private final JSONObject versionObject = new JSONObject();

    public JSONObject getVersionObject() {
        return versionObject;
    }
}
