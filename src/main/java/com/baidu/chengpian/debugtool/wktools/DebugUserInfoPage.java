/*
 * Gathers app, account, device and request details into one text report, shows it, and lets the
 * user copy it to the clipboard. The constructor fixes which sections appear: a caller-supplied
 * list of section keys, or all six when that list is null or empty. onCreate wires the quit and
 * copy buttons, then loadData has each requested section append to one shared StringBuilder and
 * puts the result in a TextView. Sections read from ProtocolManager providers, a config store,
 * PrefsStore and Build. Every section except ids catches its own exceptions, so a failure there
 * only cuts that section short.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import stats2.ProtocolManager;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.DebugUtils;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.util5.PrefsStore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DebugUserInfoPage extends DebugBasePage implements View.OnClickListener {
    /**
     * Read once from the system property so every line break in the report uses the platform
     * separator.
     */
    public String lineSeparator;
    public List<String> mInfoList;
    public TextView tvinfo;

    public DebugUserInfoPage(@NonNull Context context, List<String> infoList) {
        super(context);
        lineSeparator = System.getProperty("line.separator");
        // Only a non-empty list replaces the default, and it is kept by reference rather than
        // copied.
        if (infoList != null && infoList.size() > 0) {
            mInfoList = infoList;
        } else {
            // Keys must match these exact strings for loadData to pick a section; any other key is
            // ignored.
            mInfoList = Arrays.asList("ids", "host", "pass", "bundle", "device", "commonParams");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_user_info);
        findViewById(R.id.tv_quit).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        tvinfo = (TextView) findViewById(R.id.tv_info);
        loadData();
    }

    private void loadData() {
        StringBuilder str = new StringBuilder();
        // Sections are appended in this fixed order whatever the list order, so a list of [device,
        // ids] still prints ids first.
        if (mInfoList.contains("ids")) {
            updateIDsInfo(str);
        }
        if (mInfoList.contains("host")) {
            updateHostInfo(str);
        }
        if (mInfoList.contains("pass")) {
            updatePassInfo(str);
        }
        if (mInfoList.contains("bundle")) {
            updateBundleInfo(str);
        }
        if (mInfoList.contains("device")) {
            updateDeviceInfo(str);
        }
        if (mInfoList.contains("commonParams")) {
            updateCommonParams(str);
        }
        tvinfo.setText(str);
    }

    private void updateBundleInfo(StringBuilder str) {
        // Each section opens with a blank line and a heading, and most also close with one, so
        // adjacent sections end up separated by two line breaks.
        str.append(lineSeparator).append("###包信息-bundle").append(lineSeparator);
        try {
            String version = DebugUtils.getAppVersionName(mContext);
            str.append("    -Version: ").append(version).append(lineSeparator);
            String channelId = ChannelHelper.getInstance(getContext()).getChannelId();
            str.append("    -ChannelID: ").append(channelId).append(lineSeparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        str.append(lineSeparator);
    }


    private void updateCommonParams(StringBuilder str) {
        str.append(lineSeparator).append("###请求公共参数-commonParams").append(lineSeparator);
        try {
            Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
            // Only a non-null, non-empty map produces entry lines; otherwise the section is just
            // its heading.
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    str.append("    -").append(key).append(": ").append(value).append(lineSeparator);
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    str.append("    -").append(key).append(": ").append(value).append(lineSeparator);
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    str.append("    -").append(key).append(": ").append(value).append(lineSeparator);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateDeviceInfo(StringBuilder str) {
        str.append(lineSeparator).append("###设备信息-device").append(lineSeparator);
        try {
            str.append("    -vendor: ").append(Build.MANUFACTURER).append(lineSeparator);
            // The model name is URL-encoded, so a space in it shows as %20.
            str.append("    -phone_model: ").append(Uri.encode(Build.MODEL)).append(lineSeparator);
            // Concatenating with an empty string turns the int API level into a String before
            // appending.
            str.append("    -api_level: ").append("" + Build.VERSION.SDK_INT).append(lineSeparator);
            str.append("    -density: ").append(DeviceUtils2.getDensityDpi(getContext())).append(lineSeparator);
            str.append("    -ScreenWidth: ").append(DeviceUtils2.getScreenWidth(getContext())).append(lineSeparator);
            str.append("    -ScreenHeight: ").append(DeviceUtils2.getScreenHeight(getContext())).append(lineSeparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        str.append(lineSeparator);
    }

    private void updateHostInfo(StringBuilder str) {
        str.append(lineSeparator).append("###服务环境-host").append(lineSeparator);
        try {
            String severHost = app.config3.WkConfigStore.getInstance().getConfigValue("wenku_server_host", "appwk");
            str.append("    -SeversHost: ").append(severHost).append(lineSeparator);
            String h5Host = app.config3.WkConfigStore.getInstance().getConfigValue("wk_h5_host", "tanbi");
            str.append("    -H5Host: ").append(h5Host).append(lineSeparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        str.append(lineSeparator);
    }

    private void updateIDsInfo(StringBuilder str) {
        str.append(lineSeparator).append("###各种 ID-ids").append(lineSeparator);
        // This section has no try/catch, so an exception from the providers propagates out of
        // loadData and onCreate.
        str.append("    -Cuid: ").append(ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(getContext())).append(lineSeparator);
        str.append("    -Uid: ").append(ProtocolManager.getInstance().getLoginProvider().getUid()).append(lineSeparator);
        str.append(lineSeparator);
    }

    private void updatePassInfo(StringBuilder str) {
        str.append(lineSeparator).append("###Pass 账号").append(lineSeparator);
        try {
            String isOnline = app.config3.WkConfigStore.getInstance().getConfigValue("wenku_sapi_config", "1");
            // Only the exact string "1" counts as online; any other value, including null, shows
            // Offline.
            String passEnv = "1".equals(isOnline) ? "Online" : "Offline";
            str.append("    -Pass环境: ").append(passEnv).append(lineSeparator);
            str.append("    -Uid: ").append(ProtocolManager.getInstance().getLoginProvider().getUid()).append(lineSeparator);
            str.append("    -Bduss: ").append(ProtocolManager.getInstance().getLoginProvider().getBduss()).append(lineSeparator);
            String displayname = ProtocolManager.getInstance().getLoginProvider().getDisplayName();
            str.append("    -displayname: ").append(displayname).append(lineSeparator);
            String userInfoStr = ProtocolManager.getInstance().getHostProvider().getUserInfoJson();
            // The user-info JSON is parsed only when non-empty; a missing data object or field
            // throws JSONException, which the catch below handles, so the isVIP line is skipped as
            // well.
            if (!TextUtils.isEmpty(userInfoStr)) {
                JSONObject userInfoObj = new JSONObject(userInfoStr);
                String username = userInfoObj.getJSONObject("data").getString("username");
                str.append("    -UserName: ").append(username).append(lineSeparator);
                String auth = userInfoObj.getJSONObject("data").getString("auth");
                str.append("    -Auth: ").append(auth).append(lineSeparator);
            }

            // Read with a default of false, so a flag that was never stored prints false.
            boolean isVIP = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("is_vip", false);
            str.append("    -isVIP: ").append(isVIP).append(lineSeparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        str.append(lineSeparator);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_quit) {
            dismiss();
        } else if (v.getId() == R.id.tv_copy) {
            // Copies exactly what the TextView shows; an empty report skips the clipboard but the
            // page still closes.
            String content = tvinfo.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    // The app's package name serves as the clip label.
                    ClipData resultClip = ClipData.newPlainText(mContext.getPackageName(), content);
                    clipboardManager.setPrimaryClip(resultClip);
                    // The toast shows only when the clipboard service was obtained and the clip
                    // was set.
                    Toast.makeText(mContext, "成功复制到剪贴板", Toast.LENGTH_SHORT).show();
                }
            }
            // Placed outside both checks, so the copy button always closes the page whether or not
            // anything was copied.
            dismiss();
        }
    }
}
