/*
 * Shows the plugin management screen. initViews binds the title, back button and list, then
 * creates a PluginSyncController, starts its sync and registers this screen for install events.
 * Plugin entries arrive through fillData, which wraps them in a PluginListAdapter. Install
 * callbacks hand that adapter to the controller so it can mark the plugin installed. Leaving by
 * the back button or the Back key goes through popActivity, and onDestroy unregisters the
 * listener.
 */
package com.baidu.chengpian.usercenter.plugin.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;

import app.adapter.ItemAdapter;
import app.binding.DanmakuDataFiller;
import app.util5.ActivityStackManager;
import plugin.control.PluginSyncController;
import plugin.host.PluginInstallListener;
import app.plugin2.PluginEntry;

import java.util.List;

/**
 * 插件管理
 *
 */
public class PluginManagerActivity extends BaseActivity implements
        DanmakuDataFiller, PluginInstallListener, View.OnClickListener {

    /**
     * 插件标题头
     */
    public WKTextView titleView;

    /**
     * 插件返回按钮
     */
    public ImageView backButton;

    /**
     * UI列表数据
     */
    public ListView listView;

    /**
     * presenter
     */
    public PluginSyncController presenter;

    /**
     * adapter
     */
    public ItemAdapter<PluginEntry> adapter;

    @Override
    public void fillData(List<PluginEntry> list) {
        // Each call builds a new adapter over the given list, so the field always refers to the
        // latest data set. The field stays null until the first call.
        adapter = new PluginListAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plugin_manager;
    }

    @Override
    public void initViews() {
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_right,
                com.baidu.chengpian.uniformcomponent.R.anim.none_short);

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.backbutton);
        listView = findViewById(R.id.list);

        backButton.setOnClickListener(this);

        presenter = new PluginSyncController(this);
        presenter.syncData();

        titleView.setText(R.string.uc_plugin_admin);

        presenter.registerListener(this);
    }

    @Override
    public void notifyPluginInstallSuccess(PluginInfo.PluginType pluginId) {
        // The adapter handed over is whatever fillData last set, or null if no data has been
        // filled yet.
        presenter.markInstalled(adapter, pluginId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backbutton) {
            popActivity();
        }
    }

    @Override
    public void onDestroy() {
        // The controller's listener is cleared before teardown, so the controller no longer holds
        // this destroyed activity as its install listener.
        presenter.registerListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popActivity();
        }

        // False is returned for every key, including Back after popActivity has already run.
        return false;
    }

    public void popActivity() {
        // Finishes, removes this activity from the global stack manager, then replaces the exit
        // animation with a slide out to the right. The override comes after finish so that it
        // applies to this exit.
        super.finish();
        //删除全局activity 管理该栈的activity
        ActivityStackManager.getInstance().finishActivity(this);
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
    }
}
