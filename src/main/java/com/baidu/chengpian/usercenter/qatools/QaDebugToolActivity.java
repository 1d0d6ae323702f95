/*
 * Provides a QA debug screen for switching the server and H5 environments and for toggling debug
 * flags. onCreate fills the two host fields with the first label of the stored hosts. It wires
 * preview labels that copy their text into those fields, sets each switch and radio group from its
 * current value before attaching its listener, and builds a four-column grid of debug tools. apply
 * turns the fields into full URLs, stores them with a login-mode code and relaunches the app.
 * finish persists the offline flag, and exitAndClearCache goes through finish.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.qatools.activity.WKDebugToolCommonActivity;
import com.baidu.chengpian.usercenter.qatools.activity.WKDebugToolUserInfoActivity;
import com.baidu.chengpian.usercenter.qatools.adapter.WKDebugToolsAdapter;

import app.account.ServiceRegistry;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.config3.WkConfigStore;
import app.debug.DebugMenuData;
import debugentity.DebugToolItem2;
import reader.prefs.ReaderCache;

import java.util.List;

public class QaDebugToolActivity extends AppCompatActivity {

    /**
     * Page opened in a web view by the H5 native action tool item.
     */
    public static final String H5_NA_ACTION_URL = "https://portal.example/h5-wechat/browse/hadesdebug";
    public EditText h5Edit;
    public EditText serverEdit;

    public RadioButton onlineRadio;

    public RadioButton offlineRadio;

    public RecyclerView recyclerView;

    public DebugMenuData toolsPresenter;

    /**
     * 顶部返回按钮
     */
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qa_debug_layout);

        h5Edit = (EditText)findViewById(R.id.h5_et);
        serverEdit = (EditText)findViewById(R.id.server_et);
        TextView h5PreviewOne = (TextView)findViewById(R.id.h5_url_one);
        TextView h5PreviewTwo = (TextView)findViewById(R.id.h5_url_two);
        TextView serverPreviewOne = (TextView)findViewById(R.id.server_url_one);
        TextView serverPreviewTwo = (TextView)findViewById(R.id.server_url_two);
        onlineRadio = (RadioButton)findViewById(R.id.radio_online);
        offlineRadio = (RadioButton)findViewById(R.id.radio_offline);


        // The preview labels' texts are read once here, so the click handlers always copy these
        // initial strings.
        String previewh5Test = h5PreviewOne.getText().toString();
        String previewh5Channel = h5PreviewTwo.getText().toString();
        String previewServerTest = serverPreviewOne.getText().toString();
        String previewServerChannel = serverPreviewTwo.getText().toString();
        backButton = findViewById(R.id.backbutton);

        // Both stored hosts fall back to the public default when unset, and only their first host
        // label is shown for editing.
        String targetUrl = WkConfigStore.getInstance().getConfigValue("wenku_server_host", "https://portal.example");
        String h5Url = WkConfigStore.getInstance().getConfigValue("wk_h5_host", "https://portal.example");
        serverEdit.setText(extractSubdomain(targetUrl));
        h5Edit.setText(extractSubdomain(h5Url));
        // A stored value of "1" checks the online radio, and any other value checks offline. This
        // matches the "1"/"2" code that apply writes.
        if(WkConfigStore.getInstance().getConfigValue("wenku_sapi_config", "1").equals("1")) {
            onlineRadio.setChecked(true);
        } else {
            offlineRadio.setChecked(true);
        }


        serverEdit.setCursorVisible(true);
        h5Edit.setCursorVisible(true);
        backButton.setOnClickListener(view -> onBackClick(view));
        h5PreviewOne.setOnClickListener(view -> setH5UrlOne(previewh5Test, view));
        h5PreviewTwo.setOnClickListener(view -> setH5UrlTwo(previewh5Channel, view));
        serverPreviewOne.setOnClickListener(view -> setServerUrlOne(previewServerTest, view));
        serverPreviewTwo.setOnClickListener(view -> setServerUrlTwo(previewServerChannel, view));


        // Each init sets the current state before attaching its listener, so the initial value is
        // not written back as a change.
        initOfflineSwitch();
        initWalletDebugSwitch();
        initPreloadSwitch();
        initReadPageGroup();
        initYixinHostGroup();

        recyclerView = findViewById(R.id.rv_recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        toolsPresenter = new DebugMenuData(this);
        List<DebugToolItem2> debugToolItems = toolsPresenter.getDebugItems();
        WKDebugToolsAdapter debugToolsAdapter = new WKDebugToolsAdapter(this, debugToolItems);
        // Grid clicks go through ToolItemClickListener to onToolItemClick with the item position.
        debugToolsAdapter.setOnItemClickListener(new ToolItemClickListener(this));
        recyclerView.setAdapter(debugToolsAdapter);
    }

    /**
     * Returns the host up to its first dot; for example, a URL with host qa.host.test gives qa. A
     * host with no dot is returned whole.
     */
    public final String extractSubdomain(String url) {
        String host = Uri.parse(url).getHost();
        if (host.contains(".")) {
            return host.substring(0, host.indexOf("."));
        } else {
            return host;
        }
    }

    public final void onBackClick(View view) {
        finish();
    }

    public final void setH5UrlOne(String test, View view) {
        h5Edit.setText(test);
    }

    public final void setH5UrlTwo(String test, View view) {
        h5Edit.setText(test);
    }

    public final void setServerUrlTwo(String test, View view) {
        serverEdit.setText(test);
    }

    public final void setServerUrlOne(String test, View view) {
        serverEdit.setText(test);
    }

    /**
     * Schedules the app's launch intent to fire one second from now through AlarmManager as a
     * one-shot. About half a second later it finishes this screen and asks the shelf manager to
     * exit. The alarm is set first so the relaunch is already pending when the exit runs.
     */
    public final void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000L, restartIntent);

        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitAndClearCache();
            }
        }, 500L);
    }

    /**
     * Builds both base URLs from the fields and stores them with the login-mode code: "1" when the
     * online radio is checked, otherwise "2".
     */
    public void apply(View view) {

        String apiCode = onlineRadio.isChecked() ? "1" : "2";
        String h5SuffixUrl = h5Edit.getText().toString();

        String h5Url = h5SuffixUrl;

        // H5 field rules: an empty field stays empty, "portal" maps to the fixed public host, and
        // anything else, such as qa1, becomes an http URL on the intranet domain with qa1 as its
        // first label.
        if (!TextUtils.isEmpty(h5SuffixUrl)) {
            if ("portal".equals(h5SuffixUrl)) {
                h5Url = "https://portal.example";
            } else {
                h5Url = "http://" + h5SuffixUrl + ".portal.intranet.example";
            }
        }
        String serverSuffixUrl = serverEdit.getText().toString();
        // The server field maps the same way, but an empty field yields an empty URL, which then
        // fails validation below.
        String serverUrl = "https://portal.example";
        if (!TextUtils.isEmpty(serverSuffixUrl)) {
            if (!"portal".equals(serverSuffixUrl)) {
                serverUrl = "http://" + serverSuffixUrl + ".portal.intranet.example";
            }
        } else {
            serverUrl = serverSuffixUrl;
        }
        // If either URL lacks an http or https scheme, which includes an empty field, a toast
        // reports the error and both hosts reset to the public default. Both branches append a
        // trailing slash before storing.
        if (isValidHttpUrl(h5Url) && isValidHttpUrl(serverUrl)) {
            WkConfigStore.getInstance().putConfigValue(h5Url + "/", serverUrl + "/", apiCode);
        } else {
            WenkuToast.showLong("环境配置错误，保持线上环境。");
            WkConfigStore.getInstance().putConfigValue("https://portal.example/", "https://portal.example/", apiCode);
        }
        // The app is relaunched in every case, so the stored values take effect from a fresh
        // start.
        restartApp();
    }

    public final boolean isValidHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"));
    }

    @Override
    public void finish() {
        //保存sp
        PrefsStore.getInstance(this).commitBoolean("qa_offline_switch_key", WKConfig.getInstance().autoSaveEnabled);
        // The offline flag is saved under its preference key before finishing, so it is stored on
        // every exit path, including exitAndClearCache and the back button.
        super.finish();
    }

    /**
     * Finishes first, which saves the offline flag, and only then asks the shelf manager to exit.
     */
    public final void exitAndClearCache() {
        finish();
        ServiceRegistry.getInstance().getShelfManager().exit();
    }

    public final void onToolItemClick(int position) {
        // The position indexes the same getDebugItems list that the adapter was built from, so
        // both must keep the same order.
        DebugToolItem2 item = toolsPresenter.getDebugItems().get(position);
        // A non-empty url takes priority: the item opens as a link and its key is ignored.
        if (!TextUtils.isEmpty(item.url)) {
            //跳转链接
            ServiceRegistry.getInstance().getShelfManager().openUrl(this, item.url);
            return;
        }
        // Otherwise the key selects a screen. The common tool activity receives a mode number from
        // 1 to 4 plus a page title. Unmatched keys fall through to a not-yet-available toast.
        if ("debug_tools_user_info".equals(item.key)) {
            startActivity(new Intent(this, WKDebugToolUserInfoActivity.class));
        } else if ("debug_tools_clear_cache".equals(item.key)) {
            //清除缓存
            WKDebugToolCommonActivity.startDebugToolActivity(this, 1, "缓存管理");
        }
        else if ("debug_tools_pasteboard_history".equals(item.key)){
            WKDebugToolCommonActivity.startDebugToolActivity(this, 2, "剪切板导流历史");

        }else if ("debug_tools_small_flow_config".equals(item.key)) {
           WKDebugToolCommonActivity.startDebugToolActivity(this, 3, "小流量配置信息");

       } else if ("key_debug_tools_h5_na_action".equals(item.key)) {
            //原生h5交互
            ServiceRegistry.getInstance().getSettingsManager().openWebPage(this, "Action联调工具", H5_NA_ACTION_URL);

        } else if ("key_debug_tools_kmp_network_config".equals(item.key)) {
            //KMP 联调，直接跳转到KMP页面
            WKDebugToolCommonActivity.startDebugToolActivity(this, 4, "KMP网络联调页面");
        } else {
            WenkuToast.showLong("正在开发中，敬请期待...");
        }
    }

    /**
     * Updates the switch label to describe the new state and sets WKConfig.autoSaveEnabled, which
     * finish later persists.
     */
    public static void onOfflineSwitchChanged(Switch offlineSwitch, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            offlineSwitch.setText("离线开关(此刻状态开启中：走离线)");
            WKConfig.getInstance().autoSaveEnabled = true;
        } else {
            offlineSwitch.setText("离线开关(此刻状态关闭中：不走离线)");
            WKConfig.getInstance().autoSaveEnabled = false;
        }
    }

    /**
     * Maps the checked button to a route code: the edit page gives "0", the read page gives "1",
     * and any other id gives "-1".
     */
    public static void onReadPageChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_edit_page) {
            WKConfig.lastRouteCode = "0";
        } else if (checkedId == R.id.rb_read_page) {
            WKConfig.lastRouteCode = "1";
        } else {
            WKConfig.lastRouteCode = "-1";
        }
    }

    /**
     * Turning debug off also clears the pay cache and the status hint flag, as the debug switch page does.
     */
    public static void onWalletDebugChanged(CompoundButton buttonView, boolean isChecked) {
        // debugMode simply follows the switch. Only the off branch also clears the cache and
        // resets the status hint flag.
        if (isChecked) {
            WKConfig.getInstance().debugMode = true;
        } else {
            WKConfig.getInstance().debugMode = false;
            ServiceRegistry.getInstance().getCacheManager().clear();
            WKConfig.getInstance().hideStatusHint = false;
        }
    }

    /**
     * The test button stores paint host config 2. Any other checked id stores 1.
     */
    public static void onYixinHostChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_test) {
            ReaderCache.getInstance().setPaintHostConfig(2);
        } else {
            ReaderCache.getInstance().setPaintHostConfig(1);
        }
    }

    public final void initOfflineSwitch() {
        final Switch offlineSwitch = (Switch)findViewById(R.id.offline_switch);
        // Each switch init returns without wiring anything when its view is missing from the
        // layout.
        if (offlineSwitch == null) {
            return;
        }
        // The switch shows the in-memory flag, which finish also saves to preferences.
        offlineSwitch.setChecked(WKConfig.getInstance().autoSaveEnabled);
        offlineSwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onOfflineSwitchChanged(offlineSwitch, buttonView, isChecked));
    }

    public final void initWalletDebugSwitch() {
        final Switch walletDebugSwitch = (Switch)findViewById(R.id.wallet_debug_switch);
        if (walletDebugSwitch == null) {
            return;
        }
        walletDebugSwitch.setChecked(WKConfig.getInstance().debugMode);
        walletDebugSwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onWalletDebugChanged(buttonView, isChecked));
    }

    /**
     * 初始化预加载switch
     */
    public final void initPreloadSwitch() {
        final Switch preloadSwitch = (Switch)findViewById(R.id.preload_switch);
        if (preloadSwitch == null) {
            return;
        }
        preloadSwitch.setChecked(WKConfig.syncEnabled);
        // Every toggle of this switch writes WKConfig.syncEnabled through PreloadSwitchListener.
        preloadSwitch.setOnCheckedChangeListener(new PreloadSwitchListener(this));
    }

    public final void initReadPageGroup() {
        RadioGroup rgJumpToReadPage = (RadioGroup)findViewById(R.id.rg_to_read_page);
        String lastRouteCode = WKConfig.lastRouteCode;
        // Restores the last chosen route. Codes other than "0" and "1", such as "-1", check the
        // default button.
        switch (lastRouteCode) {
            case "0":
                rgJumpToReadPage.check(R.id.rb_edit_page);
                break;
            case "1":
                rgJumpToReadPage.check(R.id.rb_read_page);
                break;
            default:
                rgJumpToReadPage.check(R.id.rb_default);
                break;
        }
        rgJumpToReadPage.setOnCheckedChangeListener((group, checkedId) -> onReadPageChecked(group, checkedId));
    }

    public final void initYixinHostGroup() {
        RadioGroup rgLogicalHost = (RadioGroup)findViewById(R.id.rg_yixin_host);
        // Only a stored value of 2 shows the test button. Every other value shows online,
        // mirroring onYixinHostChecked.
        if (ReaderCache.getInstance().getPaintHostConfig() == 2) {
            rgLogicalHost.check(R.id.rb_test);
        } else {
            rgLogicalHost.check(R.id.rb_online);
        }
        rgLogicalHost.setOnCheckedChangeListener((group, checkedId) -> onYixinHostChecked(group, checkedId));
    }

}
