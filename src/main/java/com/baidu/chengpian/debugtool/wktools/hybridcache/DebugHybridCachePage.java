/*
 * Debug page that lists cached hybrid modules and offers two switches: one for offline loading and
 * one for a floating window. A presenter does the work. onCreate asks it to read the module
 * config, and its callback pushes the presenter's cached list into the adapter. Deleting a row
 * goes through the presenter, and on completion the whole config is read again. The offline switch
 * updates a static WKConfig flag and a preference, while the floating-window switch only writes a
 * preference.
 */
package com.baidu.chengpian.debugtool.wktools.hybridcache;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.wktools.DebugBasePage;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import java.util.List;

import app.util5.PrefsStore;

public class DebugHybridCachePage extends DebugBasePage {

    public Context mContext;
    public RecyclerView mRecyclerView;
    public DebugHybridCacheAdapter mAdapter;

    public HybridCachePresenter mPresenter;
    public Switch mSwitch;
    public Switch mFloatSwitch;

    public DebugHybridCachePage(@NonNull Context context) {
        super(context);
        mContext = context;
        // Created in the constructor, so it exists before onCreate starts the first read.
        mPresenter = new HybridCachePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_hybrid_cache);

        mSwitch = findViewById(R.id.s_offline_switch);
        // Set before the listener is attached, so showing the initial state neither persists a
        // value nor shows a toast.
        mSwitch.setChecked(WKConfig.autoSaveEnabled);
        mSwitch.setOnCheckedChangeListener(this::applyOfflineSwitch);

        mFloatSwitch = findViewById(R.id.s_float_switch);
        // Uses the same key and default (false) that saveFloatSwitch writes.
        mFloatSwitch.setChecked(PrefsStore.getInstance().getBoolean(
                "key_debug_hybrid_cache_switch", false));
        mFloatSwitch.setOnCheckedChangeListener(DebugHybridCachePage::saveFloatSwitch);

        mRecyclerView = findViewById(R.id.debug_tools_recycler_view);
        LinearLayoutManager viewManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(viewManager);

        mAdapter = new DebugHybridCacheAdapter(new DebugHybridCacheAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HybridCacheBean.DataBean dataBean) {
                // After a delete, the list is reloaded from the presenter rather than dropping the
                // row locally, so the view matches the presenter's data.
                mPresenter.deleteModule(dataBean, () -> refreshAfterDelete());
            }

            private void refreshAfterDelete() {
                fetchOfflineModules();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the first callback has somewhere to put its data.
        fetchOfflineModules();
    }

    void fetchOfflineModules() {
        // refreshAdapter runs as the presenter's completion callback and pulls the result itself
        // through getCachedModules.
        mPresenter.readModuleConfig(this::refreshAdapter);
    }

    void refreshAdapter() {
        // Guards against a callback arriving before onCreate has built the adapter.
        if (mAdapter != null) {
            mAdapter.setData(mPresenter.getCachedModules());
        }
    }

    void applyOfflineSwitch(CompoundButton buttonView, boolean isChecked) {
        // The in-memory flag is updated first and then persisted, so both hold the same value.
        WKConfig.autoSaveEnabled = isChecked;
        PrefsStore prefsStore = PrefsStore.getInstance(getContext());
        WKConfig.getInstance();
        prefsStore.commitBoolean("qa_offline_switch_key", WKConfig.autoSaveEnabled);

        ToastUtils2.showToast("离线加载已" + (isChecked ? "开启" : "关闭"));
    }

    /**
     * Static because it touches only preferences and the toast, not page state.
     */
    static void saveFloatSwitch(CompoundButton buttonView, boolean isChecked) {
        PrefsStore.getInstance().commitBoolean("key_debug_hybrid_cache_switch", isChecked);
        ToastUtils2.showToast("离线包悬浮窗" + (isChecked ? "开启" : "关闭"));
    }

    public static class HybridCacheBean {

        @JSONField(name = "status")
        public StatusBean status;
        @JSONField(name = "data")
        public List<DataBean> data;

        public static class StatusBean {

            @JSONField(name = "code")
            public int code;
            @JSONField(name = "msg")
            public String msg;
        }

        public static class DataBean {
            public String moduleName;

            @JSONField(name = "app_id")
            public String appId;
            @JSONField(name = "module_id")
            public String moduleId;
            @JSONField(name = "online_web_url")
            public String onlineWebUrl;
            @JSONField(name = "latest_version")
            public String latestVersion;
            @JSONField(name = "download_url")
            public String downloadUrl;
            @JSONField(name = "file_sign")
            public String fileSign;
            @JSONField(name = "android_forbid_offline")
            public String androidForbidOffline;
            /**
             * A list, not a string; the adapter hands it straight to a format string.
             */
            @JSONField(name = "android_forbid_version")
            public List<String> androidForbidVersion;

            /**
             * Defaults to 0, which the adapter shows with the first status label.
             */
            public int downloadStatus;
            public String filePath; // 离线包版本全路径
        }
    }
}
