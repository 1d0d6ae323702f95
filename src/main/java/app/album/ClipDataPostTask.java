package app.album;

import android.content.ClipData;

/**
 * Runnable that passes the ClipData to PickerResultHandler.convertClipData on the thread
 * that runs it.
 */
public final class ClipDataPostTask implements Runnable {

    public final ClipData payload;
    public final PickerResultHandler owner;

    public ClipDataPostTask(PickerResultHandler owner, ClipData payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.convertClipData(payload);
    }
}
