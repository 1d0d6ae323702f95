package app.album;

import android.net.Uri;

/**
 * Runnable that passes the URI to PickerResultHandler.convertUri on the thread that runs
 * it.
 */
public final class SecondUriPostTask implements Runnable {

    public final Uri payload;
    public final PickerResultHandler owner;

    public SecondUriPostTask(PickerResultHandler owner, Uri payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.convertUri(payload);
    }
}
