package postdata;

import org.json.JSONObject;

/**
 * Body of an update-command request: each command listener writes the version it holds into the
 * version object, keyed by the command name, and any payload into the data object.
 */
public class PostData {
    private final JSONObject versionObject;
    private final JSONObject dataObject;
    private final JSONObject extra;

    public PostData() {
        this(new JSONObject(), new JSONObject(), new JSONObject());
    }

    public PostData(JSONObject versionObject, JSONObject dataObject, JSONObject extra) {
        this.versionObject = versionObject;
        this.dataObject = dataObject;
        this.extra = extra;
    }

    public JSONObject getVersionObject() {
        return versionObject;
    }

    public JSONObject getDataObject() {
        return dataObject;
    }

    public JSONObject getExtra() {
        return extra;
    }

    /** Called once every command has written its entry; the objects are sent as they stand. */
    public void finish() {
    }
}
