/*
 * Hosts the font list screen: it binds fontList to a FontListAdapter, fills the list from local
 * storage, then asks FontDownloadManager to check for updates, and a successful check reloads the
 * list again. While the activity is alive, one FontEventHandler is registered for six event types
 * and posts runnables that change fontList and refresh the adapter. onDestroy removes the same six
 * registrations. The back button finishes the screen, and the title's right button opens
 * FontDeleteManagerActivity.
 */
package com.baidu.chengpian.font.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import adapter.FontListAdapter;
import manager.FontDownloadManager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体列表管理界面
 */

public class FontListManagerActivity extends BaseActivity implements View.OnClickListener {
    public FontListView fontListView;
    public FontListAdapter fontAdapter;
    /**
     * The adapter is built on this same instance, so callbacks update it in place with clear and
     * addAll and never reassign it.
     */
    public List<FontEntity> fontList = new ArrayList<FontEntity>();
    public View backButton;
    public ImageView titleRightButton;
    /**
     * A single handler instance, so each removeEventHandler call in onDestroy matches the object
     * passed to addEventHandler.
     */
    public EventHandler eventHandler = new FontEventHandler(this);

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_font_manager;
    }

    @Override
    public void initViews() {
        // Must run first, because the load callbacks and event runnables use fontAdapter and
        // fontListView, which initView assigns.
        initView();
        loadDataFromLocal();
        checkUpdate();
        EventDispatcher.getInstance().addEventHandler(32, eventHandler);
        EventDispatcher.getInstance().addEventHandler(26, eventHandler);
        EventDispatcher.getInstance().addEventHandler(22, eventHandler);
        EventDispatcher.getInstance().addEventHandler(23, eventHandler);
        EventDispatcher.getInstance().addEventHandler(24, eventHandler);
        EventDispatcher.getInstance().addEventHandler(25, eventHandler);
    }

    /**
     * 从本地加载字体信息
     */
    void loadDataFromLocal() {
        // Package-private so the reload runnables can call it; the result arrives through
        // FontListUpdateCallback, which replaces fontList on the UI thread.
        FontDownloadManager.getInstance().loadLocalFontList(new FontListUpdateCallback(this));
    }

    /**
     * 检查字体更新
     */
    private void checkUpdate() {
        // On success the callback calls loadDataFromLocal again so the list reflects the check;
        // failures are ignored.
        FontDownloadManager.getInstance().checkFontUpdate(new LocalLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the six registrations in initViews one for one, so a type added there needs a
        // matching removal here.
        EventDispatcher.getInstance().removeEventHandler(32, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(26, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(22, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(23, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(24, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(25, eventHandler);
    }

    private void initView() {
        WKTextView title = (WKTextView) findViewById(R.id.title);
        title.setText("更改字体");

        fontListView = (FontListView) findViewById(R.id.font_list_view);
        fontAdapter = new FontListAdapter(this, fontList, false);
        fontListView.setAdapter(fontAdapter);

        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);

        titleRightButton = (ImageView) findViewById(R.id.title_right_btn);
        titleRightButton.setImageResource(R.drawable.bdreader_title_setting);
        // The cast requires the button's parent to be a RelativeLayout; the added rule pins the
        // button to the parent's right edge.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) titleRightButton.getLayoutParams();
        para.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            this.finish();
        } else if (v == titleRightButton) {
            this.startActivity(new Intent(FontListManagerActivity.this, FontDeleteManagerActivity.class));
        }
    }
}
