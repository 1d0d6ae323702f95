/*
 * Debug screen for editing a JSON configuration in a local HTML page shown in a WebView, choosing
 * an online or offline flag, and saving both before relaunching the app. Each onResume runs
 * initData, which sets the radio buttons from the stored flag and, one second later, pushes the
 * stored JSON into the page through its showJson function. The save button only calls the page's
 * save_btn function, so data reaches Java only if page script calls back one of the methods
 * exposed under the name json_parse. saveConfig hands that string to onSaveConfigData, which
 * stores the flag and JSON and then schedules the restart.
 */
package com.baidu.chengpian.debugtool.wktools.smallflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.debugtool.R;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class SmallFlowConfigActivity extends Activity implements View.OnClickListener {

    public Button mSaveBtn;
    public RadioButton online;
    public RadioButton offline;
    public WebView webView;

    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_json_view);
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSaveBtn = (Button) findViewById(R.id.btn_save);
        mSaveBtn.setOnClickListener(this);

        online = (RadioButton) findViewById(R.id.radio_online);
        offline = (RadioButton) findViewById(R.id.radio_offline);

        webView = (WebView) findViewById(R.id.web_view);
        WebChromeClient wvcc = new WebChromeClient();
        webView.setWebChromeClient(wvcc);
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The activity itself is registered, so each @JavascriptInterface method below can be
        // called from page script as json_parse.<method>.
        webView.addJavascriptInterface(SmallFlowConfigActivity.this, "json_parse");

        webView.loadUrl("file:///android_asset/preview_json.html");
    }

    /**
     * Null or empty input only shows a long toast and leaves both stored values and the app as
     * they were. Otherwise both values are written before the restart is scheduled.
     */
    private void onSaveConfigData(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            WenkuToast.showLong("\u914d\u7f6e\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        PrefsStore.getInstance()
                  .commitBoolean("key_debug_small_flow_is_online", online.isChecked());
        // The JSON goes into the store opened with the host provider's context, under the same key
        // that initData reads back.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                  .commitString("na_small_flow_config",
                          jsonData);
        //页面, 设置配置数据, 关闭当前页面
        restartApp();
    }

    /**
     * The alarm fires the launch intent 1000 ms from now, while this activity finishes and the app
     * exits after 500 ms. A save at time t therefore exits at t+500 ms and relaunches at t+1000
     * ms.
     */
    private void restartApp() {
        Intent intent = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        // FLAG_ONE_SHOT lets this pending intent be used only once.
        PendingIntent restartIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time, which is why the trigger time is based on
        // currentTimeMillis.
        mgr.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                ServiceRegistry.getInstance().getShelfManager().exitApp();

            }
        }, 500);
    }

    @JavascriptInterface
    public void saveConfig(String jsonData) {
        //执行配置数据存储操作
        onSaveConfigData(jsonData);
    }

    @JavascriptInterface
    public void toastJson(String toast) {
        WenkuToast.show("toastJson");
    }

    @JavascriptInterface
    public void configContentChanged() {
        WenkuToast.show("configContentChanged");
    }

    /**
     * Runs on every resume, so the radio state and page content are refreshed whenever the screen
     * returns. The default of true selects online when no flag has been stored.
     */
    public void initData() {
        boolean isOnline = PrefsStore.getInstance().getBoolean(
                "key_debug_small_flow_is_online", true);
        if (isOnline) {
            online.setChecked(true);
        } else {
            offline.setChecked(true);
        }

        // The 1000 ms delay gives the asset page requested in onCreate time to load before
        // showJson is called.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                String extraJsonData = PrefsStore.getInstance(ProtocolManager.getInstance()
                        .getHostProvider().getContext())
                        .getString("na_small_flow_config", "");
                WKConfig.getInstance().noCache = true;
                // The stored text is placed unquoted as the argument, so the page receives it as a
                // JavaScript expression. For example, stored {"a":1} gives
                // javascript:showJson({"a":1});.
                final String url = "javascript:showJson(" + extraJsonData + ");";
                webView.loadUrl(url);
            }
        }, 1000);

    }

    @JavascriptInterface
    public void parseJsonException(String errJsonMsg) {
        WenkuToast.show("parseJsonException");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            // Only asks the page to act; nothing is read or saved here unless the script calls
            // back saveConfig.
            webView.loadUrl("javascript:save_btn();");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
