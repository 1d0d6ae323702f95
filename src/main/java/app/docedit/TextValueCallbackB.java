/*
 * Forwards a string result to the edit activity's onTextValueB handler, a separate entry point
 * from onTextValue, with no captured state beyond the activity.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextValueCallbackB implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;

    public TextValueCallbackB(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            // A null interceptor, or a null result from it, lets the String-cast value through to
            // the activity.
            WKDocEditActivity.onTextValueB(activity, (String) o);
        }
    }
}
