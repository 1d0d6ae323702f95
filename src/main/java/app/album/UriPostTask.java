package app.album;

import android.net.Uri;

/**
 * Runnable that passes the URI to PickerResultHandler.replyUriResult on the thread that
 * runs it.
 */
public final class UriPostTask implements Runnable {

    public final Uri payload;
    public final PickerResultHandler owner;

    public UriPostTask(PickerResultHandler owner, Uri payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.replyUriResult(payload);
    }
}
