/*
 * Routes a string result back to the group-task handler this callback was built with, paired with
 * the text that handler supplied. Delivery goes through a static method on the handler type.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.WKDocEditActivity.GroupTask.GroupTaskHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GroupTaskCallback implements ValueCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final GroupTaskHandler outer;
    public final String text;

    public GroupTaskCallback(GroupTaskHandler outer, String text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            // The captured text comes first, then the received value cast to String; a null value
            // passes the cast unchanged.
            GroupTaskHandler.handleValue(outer, text, (String) o);
        }
    }
}
