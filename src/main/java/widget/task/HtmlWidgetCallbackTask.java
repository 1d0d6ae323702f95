/*
 * Runnable that starts an asynchronous WebView capture with a weak provider reference and a
 * context.
 */
package widget.task;

import android.content.Context;

import com.baidu.chengpian.wkappwidgetbusiness.provider.WebViewScreenshotClient;

import java.lang.ref.WeakReference;

public final class HtmlWidgetCallbackTask implements Runnable {
    
    /**
     * A weak reference, so a queued task does not keep the provider alive; the capture call gets
     * the reference itself.
     */
    public final WeakReference providerRef;
    public final Context context;
    
    public HtmlWidgetCallbackTask(WeakReference providerRef, Context context) {
        this.providerRef = providerRef;
        this.context = context;
    }
    
    @Override
    public final void run() {
        WebViewScreenshotClient.captureWebViewAsync(providerRef, context);
    }
}
