package app.album;

import com.alibaba.fastjson.JSONObject;

/**
 * Runnable that passes the JSON object to PickerResultHandler.replyJson on the thread that
 * runs it.
 */
public final class JsonObjectPostTask implements Runnable {

    public final JSONObject payload;
    public final PickerResultHandler owner;

    public JsonObjectPostTask(PickerResultHandler owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.replyJson(payload);
    }
}
