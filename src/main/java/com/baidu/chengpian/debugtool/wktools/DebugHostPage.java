/*
 * Provides a debug page for choosing the server and H5 hosts the app talks to, then restarting the
 * app so the new pair takes effect. On creation it shows the stored hosts in two item views inside
 * a ViewSwitcher. It then loads a remote host list, from cache or network, keeps the entries whose
 * version key passes the version check, and hands both lists to each view. The indicator buttons
 * flip between the views. OK saves the chosen pair, clears custom cookies and schedules a
 * relaunch. Clear empties whichever view is showing.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;
import stats2.Task2;

import java.util.ArrayList;
import java.util.List;

public class DebugHostPage extends DebugBasePage implements View.OnClickListener {
    public static final String H5_URL = "https://appcp.example";
    public static final String SERVER_URL = "https://appcp.example";

    public Button mIndicatorServer;
    public Button mIndicatorH5;
    public Button mOkBtn;
    public Button mClearBtn;
    public ViewSwitcher mViewSwitcher;
    public DebugHostItemView mServerView;
    public DebugHostItemView mH5View;

    /**
     * Filled only by parseRemoteHostConfig, kept index-aligned with mH5Hosts because each config
     * entry adds one host to both lists. The lists are never cleared, so a second parse would
     * append to them.
     */
    public List<String> mServerHosts = new ArrayList<>();
    public List<String> mH5Hosts = new ArrayList<>();

    public DebugHostPage(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_debug_host);

        mIndicatorServer = findViewById(R.id.debug_tools_host_indicator_server);
        mIndicatorH5 = findViewById(R.id.debug_tools_host_indicator_h5);
        mOkBtn = findViewById(R.id.debug_tools_ok);
        mClearBtn = findViewById(R.id.debug_tools_clear);
        mViewSwitcher = findViewById(R.id.debug_tools_view_switcher);

        // type 0 = server, type 1 = h5
        mServerView = new DebugHostItemView(mContext, 0);
        mH5View = new DebugHostItemView(mContext, 1);
        mViewSwitcher.addView(mServerView);
        mViewSwitcher.addView(mH5View);

        mIndicatorServer.setOnClickListener(this);
        mIndicatorH5.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);
        mClearBtn.setOnClickListener(this);

        // Stored hosts are read with the defaults as fallback, so the views show a host even when
        // the remote config never arrives.
        String url = ProtocolManager.getInstance().getHostProvider().getString("wenku_server_host", SERVER_URL);
        String h5Url = ProtocolManager.getInstance().getHostProvider().getString("wk_h5_host", H5_URL);
        // geturl drops one trailing slash for display; OK adds it back to the server host before
        // saving.
        mServerView.setHost(geturl(url));
        mH5View.setHost(geturl(h5Url));

        // The views are filled with the remote lists only if parsing succeeds; on failure they
        // keep the stored hosts set just above.
        parseRemoteHostConfig(new Task2() {
            @Override
            public void call() {
                initHostViews();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.debug_tools_host_indicator_server) {
            mIndicatorServer.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_server_pressed);
            mIndicatorH5.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_h5);
            // getNextView returns the view that is currently hidden, so its type tells which side
            // is showing; type 0 hidden means the H5 view is showing and a switch back to server
            // is needed.
            DebugHostItemView hiddenView = (DebugHostItemView) mViewSwitcher.getNextView();
            if (hiddenView.getType() == 0) {
                mViewSwitcher.showPrevious();
                mViewSwitcher.setInAnimation(getContext(), android.R.anim.slide_in_left);
                // Animations are set after the switch, so they apply to the following transition
                // rather than this one.
                mViewSwitcher.setOutAnimation(getContext(), android.R.anim.slide_out_right);
            }
        } else if (v.getId() == R.id.debug_tools_host_indicator_h5) {
            mIndicatorServer.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_server);
            mIndicatorH5.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_h5_pressed);
            DebugHostItemView hiddenView = (DebugHostItemView) mViewSwitcher.getNextView();
            if (hiddenView.getType() == 1) {
                mViewSwitcher.showNext();
                mViewSwitcher.setInAnimation(getContext(), R.anim.slide_in_right);
                mViewSwitcher.setOutAnimation(getContext(), R.anim.slide_out_left);
            }
        } else if (v.getId() == R.id.debug_tools_ok) {
            String server = mServerView.getHost();
            String h5 = mH5View.getHost();
            // Nothing happens unless both hosts are non-empty, so a half-filled pair is never
            // saved.
            if (!TextUtils.isEmpty(server) && !TextUtils.isEmpty(h5)) {
                ProtocolManager.getInstance().getHostProvider().switchHost(h5, server + "/", "");
                clearCustomCookies();
                // Cookies are cleared before the restart, so the relaunched app does not send the
                // custom cookies to the new hosts.
                restartApp();
            }
        } else if (v.getId() == R.id.debug_tools_clear) {
            // The hidden view's type tells which view is visible, and only the visible one is
            // cleared; a hidden server view means the H5 view is on screen.
            DebugHostItemView hiddenView = (DebugHostItemView) mViewSwitcher.getNextView();
            if (hiddenView.getType() == 0) {
                mH5View.clear();
            } else if (hiddenView.getType() == 1) {
                mServerView.clear();
            }
        }
    }

    private void clearCustomCookies() {
        DebugCookiePage.clearCustomCookies();
    }

    void initHostViews() {
        mServerView.initSulaHostConfig(mServerHosts, mH5Hosts);
        mH5View.initSulaHostConfig(mServerHosts, mH5Hosts);
    }

    /**
     * Each config_list entry should carry version_key and a config with server_host and h5_host.
     * An entry is kept when compareVersion(version_key, current app version) returns zero or more.
     * Any exception, for example a missing config_list, is printed and skips the callback.
     */
    private void parseRemoteHostConfig(@NonNull Task2 callback) {
        fetchRemoteHostConfig(new StatusCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    JSONObject object = JSON.parseObject(response);
                    JSONArray array = object.getJSONArray("config_list");
                    // An empty list skips the loop but still runs the callback, so the views get
                    // empty host lists.
                    if (array.size() > 0) {
                        String current = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            String key = json.getString("version_key");
                            int result = DeviceUtils2.compareVersion(key, current);
                            if (result >= 0) {
                                JSONObject jsonConfig = json.getJSONObject("config");
                                String serverHost = jsonConfig.getString("server_host");
                                String h5Host = jsonConfig.getString("h5_host");
                                mServerHosts.add(serverHost);
                                mH5Hosts.add(h5Host);
                            }
                        }
                    }
                    callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delivers at most one result. A non-empty cache is passed on right away, and the later
     * network reply is then dropped. With no cache, a non-empty network reply is reduced to this
     * scene's data and passed on.
     */
    private void fetchRemoteHostConfig(@NonNull StatusCallback callback) {
        final String sceneId = "cpeflexMockConfig";
        // 首先使用缓存数据着急
        String cacheData = ProtocolManager.getInstance().getHostProvider().getCachedConfig(sceneId);
        if (!TextUtils.isEmpty(cacheData)) {
            callback.onSuccess(0, cacheData);
        }
        // 请求服务端数据
        SyncRecallRequestBase request = new SyncRecallRequest(sceneId);
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(), new StatusCallback() {
            @Override
            public void onSuccess(int responseCode, String result) {
                if (!TextUtils.isEmpty(result)) {
                    String serverConfig = SceneDataParser.extractSceneData(result, sceneId);
                    // cacheData is captured when the request is sent, so this check uses the cache
                    // state at that moment and ignores any later change.
                    if (!TextUtils.isEmpty(cacheData)) {
                        // 缓存获取成功后 则不继续刷新ui
                        return;
                    }
                    callback.onSuccess(0, serverConfig);
                }
            }
        });
    }

    /**
     * The alarm fires after 1000 ms. The page is dismissed and the app exits after 500 ms, so the
     * process is already gone when the one-shot PendingIntent relaunches it.
     */
    private void restartApp() {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        // Handler() binds to the calling thread's looper; this is reached from onClick, so the
        // exit runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                ProtocolManager.getInstance().getHostProvider().exitApp();
            }
        }, 500);
    }

    /**
     * Removes one trailing slash only, so "a/" becomes "a" and "a//" becomes "a/". charAt needs a
     * non-empty url.
     */
    private String geturl(String url) {
        char c = url.charAt(url.length() - 1);
        if (c == '/') {
            return url.substring(0, url.length() - 1);
        }
        return url;
    }
}
