/*
 * Debug dialog that points the app at another server and H5 host and then restarts it. The two
 * edit fields hold short environment names: geturl turns the current host URLs into those names,
 * and OK turns them back into full URLs, stores them through the host provider, clears custom
 * cookies and schedules a restart. A flow of chips offers the online entry, a built-in name and
 * any names saved under key_domain_debug; tapping a chip fills both fields, Save adds a chip and
 * stores its name, and a long press removes a saved chip.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;
import app.util5.KeyValueStore;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DebugHostDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Chip label for the online environment; applyFlowItemPreset maps it to SERVER_URL and H5_URL.
     */
    public static final String ONLINE = "线上环境";
    /**
     * Short name for the online host: geturl returns it for the online URL, and OK maps it back to
     * that URL. H5_URL holds the same value.
     */
    public static final String SERVER_URL ="appcp";
    public static final String H5_URL = "appcp";

    public EditText mServerEt;
    public EditText mH5Et;
    public ImageView mServerClearBtn;
    public ImageView mH5ClearBtn;
    public FlowLayout mFlowLayout;
    public TextView mCancelBtn;
    public TextView mOkBtn;
    public TextView mSaveBtn;

    /**
     * Read-modify-write of the saved domain set. A missing set becomes a new ArraySet, the domain
     * is added (a repeat leaves the set unchanged), and the set is written back under the same
     * key.
     */
    private void addDomainToLocal(String domain) {
        Set<String> strings = KeyValueStore.getInstance().getStringSet("key_domain_debug", null);
        if (strings == null) {
            strings = new ArraySet<>();
        }
        strings.add(domain);
        KeyValueStore.getInstance().putStringSet("key_domain_debug", strings);
    }

    private void clearCustomCookies() {
        DebugCookiePage.clearCustomCookies();
    }

    private String geturl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            String realUrl = url.charAt(url.length() - 1) == '/' ? url.substring(0, url.length() - 1) : url;
            if ("https://online.example".equals(realUrl)) return SERVER_URL;
            Uri uri = Uri.parse(realUrl);
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) return url;
            String[] split = host.split("\\.");
            if (split.length > 0) {
                return split[0];
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rebuilds the chips from scratch. removeAllViews runs first so repeated calls don't duplicate
     * chips, then the two built-in names are added, followed by the saved set in its iteration
     * order. An exception is logged and stops the loop, keeping the chips already added.
     */
    private void initFlowData() {
        if(mFlowLayout == null) return;
        Set<String> stringSet = KeyValueStore.getInstance().getStringSet("key_domain_debug", null);
        mFlowLayout.removeAllViews();
        List<String> flowData = new ArrayList<>();
        flowData.add(ONLINE);
        flowData.add("cpyg01");
        if (stringSet != null && !stringSet.isEmpty()) {
            flowData.addAll(stringSet);
        }
        try {
            for (int i = 0; i < flowData.size(); i++) {
                DebugFlowItem view = new DebugFlowItem(getActivity(), flowData.get(i));
                view.setOnClickListener(v -> applyFlowItemPreset(view, v));
                // The saved set is passed even when null; DebugHostDialog$1 then skips the storage
                // update.
                view.setOnLongClickListener(new DebugHostDialog$1(this, view, stringSet));
                mFlowLayout.addView(view);
            }
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    /**
     * requestWindowFeature only works before the dialog window gets its content, which is why this
     * is the first step of onCreateView.
     */
    private void initWindow() {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initWindow();

        View view = inflater.inflate(R.layout.layout_debug_dialog_host, container, false);
        mServerEt = (EditText) view.findViewById(R.id.debug_tools_sever_edit_text);
        mH5Et = (EditText) view.findViewById(R.id.debug_tools_h5_edit_text);
        mServerClearBtn = (ImageView) view.findViewById(R.id.debug_tools_server_clear);
        mH5ClearBtn = (ImageView) view.findViewById(R.id.debug_tools_h5_clear);
        mCancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        mOkBtn = (TextView) view.findViewById(R.id.ok_btn);
        mSaveBtn = (TextView) view.findViewById(R.id.tv_save);
        mFlowLayout = (FlowLayout) view.findViewById(R.id.debug_tools_flow);
        mFlowLayout.setHorizontalSpacing(DeviceUtils2.dpToPxGlobal(10.0F));
        mFlowLayout.setVerticalSpacing(DeviceUtils2.dpToPxGlobal(7.0F));

        String curServerHost = ProtocolManager.getInstance().getHostProvider().getHost("wenku_server_host", SERVER_URL);
        String curH5Host = ProtocolManager.getInstance().getHostProvider().getHost("wk_h5_host", H5_URL);
        mServerEt.setText(geturl(curServerHost));
        mH5Et.setText(geturl(curH5Host));


        mServerClearBtn.setOnClickListener(this);
        mH5ClearBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);

        initFlowData();


        return view;
    }

    /**
     * Tap handler for chips built by initFlowData. The online chip puts the online short name into
     * both fields; any other chip copies its title into both fields and moves each cursor to the
     * end of its text.
     */
    void applyFlowItemPreset(DebugFlowItem view, View v) {
        if (ONLINE.equals(view.getTitle())) {
            mServerEt.setText(SERVER_URL);
            mH5Et.setText(H5_URL);
        } else {
            mServerEt.setText(view.getTitle());
            mH5Et.setText(view.getTitle());
            mServerEt.setSelection(TextUtils.isEmpty(mServerEt.getText()) ? 0 : mServerEt.getText().length());
            mH5Et.setSelection(TextUtils.isEmpty(mH5Et.getText()) ? 0 : mH5Et.getText().length());
        }
    }


    /**
     * Tap handler for chips added by Save; it matches the non-online branch of
     * applyFlowItemPreset.
     */
    void setFlowItemTexts(DebugFlowItem view, View v) {
        mServerEt.setText(view.getTitle());
        mH5Et.setText(view.getTitle());
        mServerEt.setSelection(TextUtils.isEmpty(mServerEt.getText()) ? 0 : mServerEt.getText().length());
        mH5Et.setSelection(TextUtils.isEmpty(mH5Et.getText()) ? 0 : mH5Et.getText().length());
    }

    /**
     * Long-press handler for chips added by Save. It drops the title from the set captured when
     * the chip was made, stores that set if it is not null, and removes the chip on a later pass
     * of the UI queue. Returning true consumes the press, so no click follows.
     */
    boolean removeDomainItemAndPost(Set<String> domset, DebugFlowItem flowItem, View v) {
        if (domset != null) {
            domset.remove(flowItem.getTitle());
            KeyValueStore.getInstance().putStringSet("key_domain_debug", domset);
        }
        v.post(() -> removeFlowItemView(flowItem));
        return true;
    }

    void removeFlowItemView(DebugFlowItem view) {
        mFlowLayout.removeView(view);
    }


    /**
     * Schedules a relaunch of the launch activity one second ahead through AlarmManager. After
     * half a second, DebugHostDialog$2 dismisses the dialog and requests the exit, so the exit
     * comes before the alarm fires.
     */
    private void restartApp() {
        Intent intent = getActivity().getPackageManager()
                .getLaunchIntentForPackage(getActivity().getPackageName());
        int flag = PendingIntent.FLAG_ONE_SHOT;
        // Android 12 (API S) and later require each PendingIntent to state its mutability, so
        // FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent restartIntent = PendingIntent.getActivity(getActivity(), 0, intent,
                flag);
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用


        new Handler().postDelayed(new DebugHostDialog$2(this), 500);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.debug_tools_server_clear) {
            mServerEt.setText("");
        } else if (v.getId() == R.id.debug_tools_h5_clear) {
            mH5Et.setText("");
        } else if (v.getId() == R.id.cancel_btn) {
            dismiss();
        } else if (v.getId() == R.id.ok_btn) {
            String s = mServerEt.getText().toString().trim();
            String h5 = mH5Et.getText().toString().trim();
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(h5)) {
                return;
            }
            String realServerUrl = SERVER_URL.equals(s) ? "https://online.example" : "http://" + s + ".test-env.example";
            String realH5Url = H5_URL.equals(h5) ? "https://online.example" : "http://" + h5 + ".test-env.example";
            ProtocolManager.getInstance().getHostProvider().setHosts(realH5Url + "/", realServerUrl + "/", "");
            // Stored custom cookies are emptied before the restart is scheduled.
            clearCustomCookies();
            restartApp();
        } else if (v.getId() == R.id.tv_save) {
            // Save takes the untrimmed server field, or the H5 field when the server field is
            // empty. An empty result shows a toast, and a name already in the saved set is ignored
            // without notice; otherwise a chip is added and the name stored.
            String domain = mServerEt.getText().toString();
            if (TextUtils.isEmpty(domain)) {
                domain = mH5Et.getText().toString();
            }
            if (TextUtils.isEmpty(domain)) {
                WenkuToast.showCenterToast("请输入域名后保存");
                return;
            }
            Set<String> domSet = KeyValueStore.getInstance().getStringSet("key_domain_debug", null);
            if (domSet != null && domSet.contains(domain)) return;
            DebugFlowItem view = new DebugFlowItem(getActivity(), domain);
            view.setOnClickListener(clicked -> setFlowItemTexts(view, clicked));
            view.setOnLongClickListener(clicked -> removeDomainItemAndPost(domSet, view, clicked));
            mFlowLayout.addView(view);
            addDomainToLocal(view.getTitle());
        }
    }
}
