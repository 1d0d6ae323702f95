package app.album;

import com.alibaba.fastjson.JSONArray;

/**
 * Runnable that passes the JSON array to PickerResultHandler.forwardReplyPictureItems on the
 * thread that runs it.
 */
public final class JsonArrayPostTaskB implements Runnable {

    public final JSONArray payload;
    public final PickerResultHandler owner;

    public JsonArrayPostTaskB(PickerResultHandler owner, JSONArray payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        PickerResultHandler.forwardReplyPictureItems(owner, payload);
    }
}
