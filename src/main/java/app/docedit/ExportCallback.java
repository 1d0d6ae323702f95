/*
 * Collects the string result of an export request and passes it to the activity's export handler.
 * The target file name and the fastjson parameters captured at construction go along with it.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSONObject;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ExportCallback implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;
    public final String fileName;
    /**
     * Held by reference, so changes made to this JSONObject after construction are seen when the
     * result arrives.
     */
    public final JSONObject params;

    public ExportCallback(WKDocEditActivity activity, String fileName, JSONObject params) {
        this.activity = activity;
        this.fileName = fileName;
        this.params = params;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            WKDocEditActivity.onExportValue(activity, fileName, params, (String) o);
        }
    }
}
