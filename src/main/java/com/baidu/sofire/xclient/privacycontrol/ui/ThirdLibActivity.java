/*
 * Shows a remote web page listing third-party libraries inside a configured web view. onCreate
 * inflates the layout, queues a config load on the main thread, enables scripts, DOM storage and
 * zoom, and loads the page with device and app identifiers in its query string. It then wires the
 * retry and back buttons to listeners that act on the shared webView field. The hardware back key
 * walks web history before leaving, and onDestroy detaches and tears down the web view.
 */
package com.baidu.sofire.xclient.privacycontrol.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.android.common.util.DeviceId;
import com.baidu.sofire.ac.F;
import com.baidu.sofire.xclient.privacycontrol.R;
import com.baidu.sofire.xclient.privacycontrol.common.AppKeyProvider;
import com.baidu.sofire.xclient.privacycontrol.config.ConfigLoadTask;
import com.baidu.sofire.xclient.privacycontrol.config.ConfigManager;
import com.baidu.sofire.xclient.privacycontrol.util.MainThreadHandler;
import com.baidu.sofire.xclient.privacycontrol.web.PrivacyWebViewClient;

/**
 * 第三方SDK列表界面
 */
public class ThirdLibActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;

    public WebView webView;
    public LinearLayout retryLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_lib_third_lib_list);
        webView = findViewById(R.id.privacy_web_view);
        retryLayout = findViewById(R.id.layout_retry);
        ConfigManager configManager = ConfigManager.getInstance();
        // Posting defers the config load until after onCreate returns, and any error while posting
        // is ignored so the page still loads.
        try {
            MainThreadHandler.getHandler().post(new ConfigLoadTask(configManager, 2));
        } catch (Throwable e) {
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new PrivacyWebViewClient(this));

        // cuid stays empty unless F.cp returns true for the application context; an error there
        // also leaves it empty, so the URL is still built.
        String cuid = "";
        try {
            if (F.getInstance().cp(getApplicationContext())) {
                cuid = DeviceId.getCUID(getApplicationContext());
            }
        } catch (Throwable e) {
        }

        // An empty cuid is still sent, as an empty parameter, alongside zid from F.gzd, a fixed
        // platform value and the app key.
        String url = "https://portal.example/pr/ui/third.html"
                + "?cuid=" + cuid
                + "&zid=" + F.getInstance().gzd(getApplicationContext())
                + "&platform=android"
                + "&appkey=" + AppKeyProvider.getAppKey(getApplicationContext());
        webView.loadUrl(url);

        findViewById(R.id.btn_retry).setOnClickListener(new RetryClickListener(this));
        findViewById(R.id.image_back).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while web history exists; otherwise it falls through to the
        // activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before destroy(), as WebView requires, and the
        // field is nulled so nothing keeps using the destroyed instance.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
