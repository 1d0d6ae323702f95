/*
 * Forwards a string result to the edit activity's onTextValue handler, casting the received object
 * to String before the call.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextValueCallback implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;

    public TextValueCallback(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            // A null value reaches the handler as null; a non-String value throws
            // ClassCastException before the handler runs.
            WKDocEditActivity.onTextValue(activity, (String) o);
        }
    }
}
