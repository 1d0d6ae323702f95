package app.clipboard;

import android.app.Activity;

import java.util.HashMap;

/** Runnable that calls SchemeRouter.openCatalogAlias with the stored activity and params. */
public final class DeferredPlayNav implements Runnable {
    public final Activity activity;
    public final HashMap params;
    public DeferredPlayNav(Activity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }
    @Override public final void run() {
        SchemeRouter.openCatalogAlias(this.activity, this.params);
    }
}
