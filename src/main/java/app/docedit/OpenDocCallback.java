/*
 * Delivers the string result of opening a document to the edit activity's open handler, along with
 * the fastjson parameters captured at construction.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSONObject;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class OpenDocCallback implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;
    public final JSONObject params;

    public OpenDocCallback(WKDocEditActivity activity, JSONObject params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            // The received value must be a String or null; anything else fails the cast before the
            // activity handler runs.
            WKDocEditActivity.onOpenDocValue(activity, params, (String) o);
        }
    }
}
