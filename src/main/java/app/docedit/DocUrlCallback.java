/*
 * Receives a result from an android.webkit ValueCallback and hands it to the activity's URL
 * handler. The value is passed as a String, together with the edit activity and the Task2 listener
 * captured at construction.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import stats2.Task2;

public final class DocUrlCallback implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;
    public final Task2 listener;

    public DocUrlCallback(WKDocEditActivity activity, Task2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            // The raw Object is cast to String; null passes through, but any non-String value
            // throws ClassCastException here.
            WKDocEditActivity.onDocUrlValue(activity, listener, (String) o);
        }
    }
}
