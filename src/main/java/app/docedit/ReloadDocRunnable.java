/*
 * Packages a document reload as a Task2: call() runs the activity's static reload method on the
 * stored activity, on whatever thread invokes call().
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import stats2.Task2;

public final class ReloadDocRunnable implements Task2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;

    public ReloadDocRunnable(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call() {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Skipped when an interceptor returns a non-null result.
            WKDocEditActivity.reloadDoc(activity);
        }
    }
}
