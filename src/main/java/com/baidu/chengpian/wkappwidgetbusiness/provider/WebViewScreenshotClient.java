/*
 * WebViewClient that snapshots a page after it loads and pushes the image to the HTML widgets.
 * onPageFinished waits two seconds on the main looper. captureAndUpdateWidget then draws the view,
 * rejects blank results, updates the OpenHtmlWidgetProvider instances and destroys the WebView. A
 * load error destroys the view without a capture, and each outcome is shown to the user as a short
 * toast.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class WebViewScreenshotClient extends WebViewClient {
    private final Context context;
    private final WeakReference<WebView> reference;

    public WebViewScreenshotClient(WeakReference<WebView> reference, Context context) {
        this.reference = reference;
        this.context = context;
    }

    public static void captureWebViewAsync(WeakReference<WebView> reference, Context context) {
        captureAndUpdateWidget(reference, context);
    }

    /**
     * Returns silently if the WebView has already been collected. A null bitmap and a blank one
     * each get a toast and skip the widget update, and the view is destroyed in both cases.
     */
    public static void captureAndUpdateWidget(WeakReference<WebView> reference, Context context) {
        try {
            WebView webView = reference.get();
            if (webView == null) return;
            Bitmap bitmap = OpenHtmlWidgetProvider.captureWebViewBitmap(webView);
            if (bitmap != null) {
                if (OpenHtmlWidgetProvider.isBlankScreenshot(bitmap)) {
                    Toast.makeText(context,"截图失败，检测到白屏",Toast.LENGTH_SHORT).show();
                } else {
                    BaseOpenWidgetProvider.updateAllWidgets(context, OpenHtmlWidgetProvider.class, bitmap);
                    Toast.makeText(context,"小组件背景已更新",Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(context,"截图失败",Toast.LENGTH_SHORT).show();
            }
            webView.destroy();
        } catch (Exception e) {
            Toast.makeText(context,"截图异常: " + e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Give some time for rendering
        Handler handler = new Handler(Looper.getMainLooper());
        // The task captures the weak reference rather than the view argument, so the pending
        // two-second task does not keep the WebView alive.
        handler.postDelayed(() -> captureWebViewAsync(reference, context), 2000);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);;
        Toast.makeText(context,"页面加载失败: " + description,Toast.LENGTH_SHORT).show();

        WebView webView = reference.get();
        if (webView != null) {
            webView.destroy();
        }
    }

}
