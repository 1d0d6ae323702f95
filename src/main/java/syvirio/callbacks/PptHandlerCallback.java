/*
 * A WebView value callback that casts the received value to String and hands it, with the stored
 * listener, to BottomBarClickListener's static dispatchPptData.
 */
package syvirio.callbacks;

import android.webkit.ValueCallback;

import com.baidu.datalib.syvirio.BottomBarClickListener;

public final class PptHandlerCallback implements ValueCallback {
    public final BottomBarClickListener handler;

    public PptHandlerCallback(BottomBarClickListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onReceiveValue(Object value) {
        BottomBarClickListener.dispatchPptData(this.handler, (String) value);
    }
}
