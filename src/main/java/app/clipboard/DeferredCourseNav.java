package app.clipboard;

import android.app.Activity;

import java.util.HashMap;

/** Runnable that calls SchemeRouter.openSearchAlias with the stored params and activity. */
public final class DeferredCourseNav implements Runnable {
    public final HashMap params;
    public final Activity activity;
    public DeferredCourseNav(HashMap params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }
    @Override public final void run() {
        SchemeRouter.openSearchAlias(this.params, this.activity);
    }
}
