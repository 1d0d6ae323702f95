/*
 * A WebView value callback that casts the received value to String and passes it, with the
 * activity, to the activity's static save-confirm method.
 */
package syvirio.callbacks;

import android.webkit.ValueCallback;

import com.baidu.datalib.syvirio.WKPPTEditActivity;

public final class PptStringCallback implements ValueCallback {
    public final WKPPTEditActivity activity;

    public PptStringCallback(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        WKPPTEditActivity.forwardSaveConfirm(this.activity, (String) value);
    }
}
