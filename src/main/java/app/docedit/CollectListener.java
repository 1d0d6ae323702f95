/*
 * Wraps the edit activity so the collect helper can report document-collect events against it; the
 * activity is fixed when the listener is built.
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.helper.WKDocEditCollectHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CollectListener implements WKDocEditCollectHelper.OnDocCollectListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;

    public CollectListener(WKDocEditActivity activity) {
        this.activity = activity;
    }
}
