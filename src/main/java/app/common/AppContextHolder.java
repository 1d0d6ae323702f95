package app.common;

import android.content.Context;

import component.toolkit.utils.App;

/**
 * The application context, for code that runs before or outside any screen.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return App.getInstance().app;
    }
}
