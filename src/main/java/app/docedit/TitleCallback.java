/*
 * Passes a string result to the edit activity's title handler, casting the received object to
 * String.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TitleCallback implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;

    public TitleCallback(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            // A null value reaches the handler unchanged; a non-String value fails the cast here,
            // and a non-null interceptor result skips the call entirely.
            WKDocEditActivity.onTitleValue(activity, (String) o);
        }
    }
}
