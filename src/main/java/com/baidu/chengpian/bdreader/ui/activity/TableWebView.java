/*
 * WebView for a table page whose JavaScript reports back through prompt() calls and whose single
 * taps are reported natively. Every constructor runs initWebView, which stores the LoadJSListener,
 * installs a TableWebViewClient and a JsPromptChromeClient, and enables JavaScript and zoom.
 * Touches pass through a GestureDetector before normal WebView handling, so taps reach onTableTap
 * while scrolling and zooming still work. Helper classes read the listener through getJsListener
 * and must allow for null, because the XML constructors pass null.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

public class TableWebView extends WebView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null for views built from XML; JsPromptChromeClient and TapGestureListener check for null
     * before each call.
     */
    public LoadJSListener jsListener;
    public TableWebViewClient webClient;
    public WebChromeClient chromeClient;

    /**
     * Field initializers run after super() and before the constructor body, so the detector exists
     * before initWebView runs; it is built with the application context.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(),
            new TapGestureListener(this));

    public TableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context, null);
    }

    public TableWebView(Context context, LoadJSListener jsListener) {
        super(context);
        initWebView(context, jsListener);
    }

    public TableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView(context, null);
    }

    /**
     * Static accessor the chrome client and tap listener use to read the listener at call time, so
     * they see whatever initWebView stored.
     */
    public static LoadJSListener getJsListener(TableWebView view) {
        return view.jsListener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(Context context, LoadJSListener jsListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65540, this, context, jsListener) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{context, jsListener},
                "com/baidu/chengpian/bdreader/ui/activity/TableWebView", "initWebView", "V",
                "Landroid/content/Context;Lcom/baidu/chengpian/bdreader/ui/activity/TableWebView$LoadJSListener;")) {
            MagiRain.doElseIfBody();
            return;
        }
        this.jsListener = jsListener;

        // The WebViewClient keeps the listener passed in now, while the chrome client reads it
        // through this view later.
        webClient = new TableWebViewClient(jsListener);
        chromeClient = new JsPromptChromeClient(this);

        setWebViewClient(webClient);
        setWebChromeClient(chromeClient);

        setVerticalScrollBarEnabled(false);
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{event}, "com/baidu/chengpian/bdreader/ui/activity/TableWebView", "onTouchEvent", "Z", "Landroid/view/MotionEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }

        // The detector's result is ignored so the WebView still gets every event for scrolling,
        // links and zoom.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    public static interface LoadJSListener {
        public void onPageFinished(WebView view);

        public void onTableParams(Map<String, String> params);

        public void onTableTap();
    }
}
