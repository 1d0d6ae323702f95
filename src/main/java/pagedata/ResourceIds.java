package pagedata;

import android.content.Context;

import component.toolkit.utils.App;

/**
 * The application context the reader's page views size themselves with.
 */
public final class ResourceIds {

    public static Context appContext = App.getInstance().app;

    private ResourceIds() {
    }
}
