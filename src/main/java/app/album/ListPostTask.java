package app.album;

import java.util.List;

/**
 * Runnable that passes the list to PickerResultHandler.convertGalleryItems on the thread
 * that runs it.
 */
public final class ListPostTask implements Runnable {

    public final List payload;
    public final PickerResultHandler owner;

    public ListPostTask(PickerResultHandler owner, List payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.convertGalleryItems(payload);
    }
}
