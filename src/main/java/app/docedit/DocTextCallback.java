/*
 * A WebView ValueCallback that casts the received value to String and passes it, with the activity
 * given at construction, to WKDocEditActivity.handleDocText.
 */
package app.docedit;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.WKDocEditActivity;

public final class DocTextCallback implements ValueCallback {

    public final WKDocEditActivity activity;

    public DocTextCallback(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        WKDocEditActivity.handleDocText(activity, (String) value);
    }
}
