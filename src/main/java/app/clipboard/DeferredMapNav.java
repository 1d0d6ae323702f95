package app.clipboard;

import android.app.Activity;

import java.util.HashMap;

/** Runnable that calls SchemeRouter.openMessageAlias with the stored params and activity. */
public final class DeferredMapNav implements Runnable {
    public final HashMap params;
    public final Activity activity;
    public DeferredMapNav(HashMap params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }
    @Override public final void run() {
        SchemeRouter.openMessageAlias(this.params, this.activity);
    }
}
