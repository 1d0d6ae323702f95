package app.render2;

import android.content.Context;

/**
 * What the renderer asks of its host: the context, the package name and whether the debug
 * switch is on.
 */
public interface ComponentBridge {
    boolean isEnabled();

    Context getContext();

    String getPackageName();
}
