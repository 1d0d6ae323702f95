package app.clipboard;

import android.app.Activity;

import java.util.HashMap;

/** Runnable that calls SchemeRouter.openStatusAlias with the stored params and activity. */
public final class DeferredPreviewNav implements Runnable {
    public final HashMap params;
    public final Activity activity;
    public DeferredPreviewNav(HashMap params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }
    @Override public final void run() {
        SchemeRouter.openStatusAlias(this.params, this.activity);
    }
}
