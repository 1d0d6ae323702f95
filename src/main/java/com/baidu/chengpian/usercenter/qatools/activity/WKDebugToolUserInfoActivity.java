/*
 * Debug screen that shows three things, each in its own text view: the login environment, uid,
 * user name and auth from the host's user-info JSON; the app version name; and the host's common
 * request parameters. initViews looks up the three views and registers this activity as their
 * click listener before filling them. The fill methods must run after those lookups, because they
 * write into the view fields. Tapping any of the views copies its current text to the system
 * clipboard and shows a toast.
 */
package com.baidu.chengpian.usercenter.qatools.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.usercenter.R;

import app.config3.WkConfigStore;
import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import java.util.Map;

import stats2.ProtocolManager;

import org.json.JSONObject;

/**
 * 调试工具：用户信息
 */
public class WKDebugToolUserInfoActivity extends WKDebugToolBaseActivity implements View.OnClickListener {

    public WKTextView userInfoTextView;

    public WKTextView versionTextView;

    public WKTextView deviceInfoTextView;

    //填充用户信息
    private void fillUserInfo() {
        // Lines are joined with the platform line separator, and the last line, Auth, has none
        // after it.
        String lineSeparator = System.getProperty("line.separator");

        StringBuilder userInfo = new StringBuilder();

        //环境
        userInfo.append("Pass环境").append(": ").append(getEnvironmentName()).append(lineSeparator);

        //uid
        userInfo.append("Uid").append(": ").append(ProtocolManager.getInstance().getLoginProvider().getUid()).append(lineSeparator);

        // If the JSON is malformed or lacks data.username or data.auth, the exception is swallowed
        // and whatever was appended so far is still shown; for example, UserName appears without
        // Auth when only auth is missing.
        try {
            String loginJsonString = ProtocolManager.getInstance().getHostProvider().getUserInfoJson();
            // An empty or null JSON string skips the name and auth lines entirely.
            if (!TextUtils.isEmpty(loginJsonString)) {
                JSONObject jsonObject = new JSONObject(loginJsonString);
                String userName = jsonObject.getJSONObject("data").getString("username");
                userInfo.append("UserName").append(": ").append(userName).append(lineSeparator);
                String auth = jsonObject.getJSONObject("data").getString("auth");
                userInfo.append("Auth").append(": ").append(auth);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        userInfoTextView.setText(userInfo.toString());
    }

    public final String getEnvironmentName() {
        // Only a config value of exactly "1" counts as Online; any other value, such as "0", gives
        // Offline.
        return "1".equals(getSapiConfig()) ? "Online" : "Offline";
    }

    public final String getSapiConfig() {
        // Passes "1" as the fallback value, which getEnvironmentName maps to Online.
        return WkConfigStore.getInstance().getConfigValue("wenku_sapi_config", "1");
    }

    //显示设备信息
    public final void showDeviceInfo(){
        Map<String, String> deviceInfoMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // A null or empty map leaves the device view untouched, so it keeps its layout text.
        if (deviceInfoMap != null && deviceInfoMap.size() > 0) {
            String lineSeparator = System.getProperty("line.separator");

            StringBuilder deviceInfo = new StringBuilder();

            // Entries appear in the map's own iteration order, one key: value pair per line.
            for (Map.Entry<String, String> entry : deviceInfoMap.entrySet()) {
                deviceInfo.append(entry.getKey()).append(": ").append(entry.getValue()).append(lineSeparator);
            }
            // 设置生成的字符串到 deviceInfoTextView
            deviceInfoTextView.setText(deviceInfo.toString());
        }
    }

    //显示版本信息
    public final void showVersionInfo(){
        // The version name is resolved from the host's application context, not from this
        // activity.
        String versionName = DensityUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());

        versionTextView.setText(versionName);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_qa_debug_tool_user_info;
    }

    @Override
    public void initViews() {
        // The base setup runs first, before the title and views are set here.
        super.initViews();

        setTitle(getResources().getString(R.string.debug_tool_user_info));

        userInfoTextView = findViewById(R.id.tv_user_info_content);
        versionTextView = findViewById(R.id.tv_version_content);
        deviceInfoTextView = findViewById(R.id.tv_device_info_content);

        userInfoTextView.setOnClickListener(this);
        versionTextView.setOnClickListener(this);
        deviceInfoTextView.setOnClickListener(this);

        fillUserInfo();
        showVersionInfo();
        showDeviceInfo();
    }

    @Override
    public void onClick(View view) {

        // Only WKTextView clicks are handled; all three registered views are WKTextView, so each
        // tap copies that view's text.
        if (view instanceof WKTextView) {
            WKTextView wkTextView = (WKTextView) view;
            String textToCopy = wkTextView.getText().toString();

            // Empty text copies nothing and shows no toast.
            if (!TextUtils.isEmpty(textToCopy)) {
                ClipboardManager clipboard = (ClipboardManager) App.getInstance().app.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {

                    // The app's package name serves as the clip label.
                    ClipData clip = ClipData.newPlainText(App.getInstance().app.getPackageName(), textToCopy);

                    clipboard.setPrimaryClip(clip);
                    // 提示用户已成功复制到剪贴板
                    WenkuToast.showCenterToast("成功复制到剪贴板");
                }
            }
        }
    }
}
