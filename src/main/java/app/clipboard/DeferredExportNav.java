package app.clipboard;

import android.app.Activity;

import java.util.HashMap;

/** Runnable that calls SchemeRouter.openPromptAlias with the stored params and activity. */
public final class DeferredExportNav implements Runnable {
    public final HashMap params;
    public final Activity activity;
    public DeferredExportNav(HashMap params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }
    @Override public final void run() {
        SchemeRouter.openPromptAlias(this.params, this.activity);
    }
}
