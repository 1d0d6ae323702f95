/*
 * Stores a parameter map and an Activity so that SchemeRouter.openDocInfoAlias can run later as a
 * Runnable, receiving both stored references unchanged.
 */
package app.clipboard;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.HashMap;

public final class ActivityRunnable implements Runnable {
    // Titan runtime interceptor; null unless a patch is installed.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final HashMap map;
    public final Activity activity;

    public ActivityRunnable(HashMap params, Activity activity) {
        this.map = params;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV skips the routing call. With no interceptor, the routing
        // call always runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SchemeRouter.openDocInfoAlias(this.map, this.activity);
        }
    }
}
