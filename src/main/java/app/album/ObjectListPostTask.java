package app.album;

import java.util.List;

/**
 * Runnable that passes the list to PickerResultHandler.convertLocalMedia on the thread that
 * runs it.
 */
public final class ObjectListPostTask implements Runnable {

    public final List payload;
    public final PickerResultHandler owner;

    public ObjectListPostTask(PickerResultHandler owner, List payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.convertLocalMedia(payload);
    }
}
