package app.share3;

import android.content.Context;

/**
 * Posted after a link is copied to the clipboard: shows the copy-success toast.
 */
public final class ClipboardHideTask implements Runnable {
    private final Context context;

    public ClipboardHideTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        H5ShareHandler.showCopySuccessToast(context);
    }
}
