/*
 * Holds a params map and an activity and, when run, passes both to
 * SchemeRouter.openDocDetailAlias, so the navigation can be queued and performed later.
 */
package app.clipboard;

import android.app.Activity;

import java.util.HashMap;

/** Runnable that calls SchemeRouter.openDocDetailAlias with the stored params and activity. */
public final class DeferredDispatchNav implements Runnable {
    public final HashMap params;
    public final Activity activity;
    public DeferredDispatchNav(HashMap params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }
    @Override public final void run() {
        SchemeRouter.openDocDetailAlias(this.params, this.activity);
    }
}
