/*
 * Forwards a string result to the activity's onTextValueC handler, paired with a text captured at
 * construction, so the handler gets both the stored text and the returned value.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextValueCallbackC implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;
    public final String text;

    public TextValueCallbackC(WKDocEditActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            // Argument order matters to the handler: the captured text comes first and the
            // received value second.
            WKDocEditActivity.onTextValueC(activity, text, (String) o);
        }
    }
}
