/*
 * Renders a web page offscreen and turns a snapshot of it into the widget background. A URL saved
 * by saveHtmlWidgetUrl, or restored by loadContent, is posted to the main looper. There
 * loadHtmlOffscreen builds a WebView sized to the widget and attaches a WebViewScreenshotClient.
 * That client later calls back into drawWebViewToBitmap and isBlankBitmap before it updates the
 * OpenHtmlWidgetProvider instances. The URL is kept in PrefsStore under a single key, so each save
 * replaces the previous page.
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.util5.PrefsStore;

import java.lang.ref.WeakReference;

public class OpenHtmlWidgetProvider extends BaseOpenWidgetProvider {

    public static void loadHtmlWidget(Context context, String url) {
        loadHtmlOffscreen(context, url);
    }

    public static Bitmap captureWebViewBitmap(WebView webView) {
        return drawWebViewToBitmap(webView);
    }

    public static boolean isBlankScreenshot(Bitmap bitmap) {
        return isBlankBitmap(bitmap);
    }

    /**
     * Returns null instead of throwing when the view is gone, has no size yet, or is too large. At
     * 4 bytes per ARGB_8888 pixel, a 1080x1920 view needs 8,294,400 bytes, which is under the
     * 20,971,520-byte cap; larger views are refused before anything is allocated. OutOfMemoryError
     * gets its own catch because it is not an Exception.
     */
    public static Bitmap drawWebViewToBitmap(WebView webView) {
        try {
            if (webView == null) return null;
            int width = webView.getWidth();
            int height = webView.getHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            long bitmapMemory = (long) width * height * 4L;
            if (bitmapMemory > 20 * 1024 * 1024) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            webView.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Samples a 10x10 grid and reports blank when more than 90 of the 100 points are nearly
     * transparent (alpha under 10) or near-white (every channel above 245). The sample points step
     * by a tenth of the size starting at 0, so for width 1080 x runs 0, 108, ... 972. A null
     * bitmap counts as blank.
     */
    public static boolean isBlankBitmap(Bitmap bitmap) {
        if (bitmap == null) return true;
        int sampleSize = 10;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int totalSamples = sampleSize * sampleSize;
        int blankCount = 0;
        for (int i = 0; i < sampleSize; i++) {
            for (int j = 0; j < sampleSize; j++) {
                int x = width * i / sampleSize;
                int y = height * j / sampleSize;
                int pixel = bitmap.getPixel(x, y);
                int alpha = (pixel >> 24) & 0xFF;
                int red = (pixel >> 16) & 0xFF;
                int green = (pixel >> 8) & 0xFF;
                int blue = pixel & 0xFF;
                if (alpha < 10 || (red > 245 && green > 245 && blue > 245)) {
                    blankCount++;
                }
            }
        }
        float blankRatio = (float) blankCount / totalSamples;
        return blankRatio > 0.9f;
    }

    /**
     * The view is never attached to a window, so it is measured and laid out by hand to give it a
     * size to draw at. postWidgetUpdate posts this call to the main thread.
     */
    public static void loadHtmlOffscreen(Context context, String url) {
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        int screenWidth = DeviceUtils2.getWindowWidth(context);
        // Fallback ratio of 110:180; a 1080-pixel screen gives 1080*180/110 = 1767 after integer
        // division.
        int screenHeight = screenWidth * 180 / 110;
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, OpenHtmlWidgetProvider.class);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                // Only the first widget id's options are read. Its maximum size in dp, converted
                // to pixels, replaces the fallback only when both values are positive.
                Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetIds[0]);
                int maxWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0);
                int maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0);
                if (maxWidthDp > 0 && maxHeightDp > 0) {
                    screenWidth = Math.round(DeviceUtils2.dpToPxGlobal(maxWidthDp));
                    screenHeight = Math.round(DeviceUtils2.dpToPxGlobal(maxHeightDp));
                }
            }
        } catch (Exception e) {
            // 使用默认尺寸
        }
        webView.measure(
                WebView.MeasureSpec.makeMeasureSpec(screenWidth, WebView.MeasureSpec.EXACTLY),
                WebView.MeasureSpec.makeMeasureSpec(screenHeight, WebView.MeasureSpec.EXACTLY)
        );
        webView.layout(0, 0, screenWidth, screenHeight);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // The client holds the view only weakly, so the delayed capture finds null if the view has
        // already been collected.
        WeakReference<WebView> webViewRef = new WeakReference<>(webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewScreenshotClient(webViewRef, context));
        webView.loadUrl(url);
    }

    public static void postWidgetUpdate(Context context, String imageUrl) {
        if (context == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // A WebView must be created and used on the main thread, so the load is posted there even
        // when this is called from a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> loadHtmlWidget(context, imageUrl));
    }

    public static void saveHtmlWidgetUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        PrefsStore.getInstance().saveString("key_open_html_widget_url", url);
        StringBuilder sb = new StringBuilder();
        sb.append("Saved widget URL: ");
        sb.append(url);
        postWidgetUpdate(context, url);
    }

    @Override
    public Class<? extends BaseOpenWidgetProvider> getProviderClass() {
        return OpenHtmlWidgetProvider.class;
    }

    @Override
    public void loadContent(Context context) {
        // Nothing is loaded when no URL has been saved, because the empty default fails the check.
        String savedUrl = PrefsStore.getInstance().getString("key_open_html_widget_url", "");
        if (savedUrl != null && !savedUrl.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Restoring widget background from saved URL: ");
            sb.append(savedUrl);
            postWidgetUpdate(context, savedUrl);
        }
    }
}
