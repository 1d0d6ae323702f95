package app.album;

import com.alibaba.fastjson.JSONArray;

/**
 * Runnable that passes the JSON array to PickerResultHandler.replyPictureList on the thread
 * that runs it.
 */
public final class JsonArrayPostTask implements Runnable {

    public final JSONArray payload;
    public final PickerResultHandler owner;

    public JsonArrayPostTask(PickerResultHandler owner, JSONArray payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.replyPictureList(payload);
    }
}
