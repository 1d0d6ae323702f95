/*
 * Screen listing downloaded fonts. initViews binds the views, builds the adapter over the entities
 * list and requests the font list from FontDownloadManager with a FontLoadCallback; results come
 * back through runnables run with runOnUiThread, which refill entities and toggle between the list
 * and the empty view. It also registers a ListEventHandler for event types 32 and 25, each of
 * which starts a fresh load, and removes it in onDestroy. The static bridge methods give those
 * helper classes access to the private methods and to the fields they need.
 */
package com.baidu.chengpian.font.ui;

import android.view.View;

import adapter.FontListAdapter;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import manager.FontDownloadManager;

public class FontDeleteManagerActivity extends BaseActivity implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created in initView; the helper runnables reach it through getAdapter.
     */
    public FontListAdapter adapter;
    public FontListView listView;
    public View emptyView;
    public View backButton;
    
    /**
     * Data shown by the list. In the shown code it is changed only inside
     * FilterLocalFontsRunnable, which runs through runOnUiThread, and checkIsEmpty reads its size.
     */
    public List<FontEntity> entities = new ArrayList<>();
    
    /**
     * A single handler instance is kept so that the same object registered in initViews can be
     * removed in onDestroy.
     */
    public EventHandler eventHandler = new ListEventHandler(this);

    /**
     * The field initializers above run right after super(); when the hook takes over, it runs the
     * rest of the constructor body.
     */
    public FontDeleteManagerActivity() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
    
    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/ui/FontDeleteManagerActivity",
                "getLayoutResourceId", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // Layout for this screen; initView looks up the title, font_list_view, empty view group
        // and backbutton ids in it.
        return R.layout.activity_font_delete_manager;
    }
    
    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/ui/FontDeleteManagerActivity",
                "initViews", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // initView must run first, since the load callback later uses adapter, listView and
        // emptyView, which initView assigns.
        initView();
        loadData();
        // Registered after the first load is requested; every later event of type 32 or 25
        // requests another load.
        EventDispatcher.getInstance().addEventHandler(32, eventHandler);
        EventDispatcher.getInstance().addEventHandler(25, eventHandler);
    }
    
    private void initView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65543, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/ui/FontDeleteManagerActivity",
                "initView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        ((WKTextView) findViewById(R.id.title)).setText("管理字体");
        // The cast requires the layout's font_list_view to be a FontListView.
        listView = (FontListView) findViewById(R.id.font_list_view);
        emptyView = findViewById(R.id.font_delete_manager_empty_view_group);
        adapter = new FontListAdapter(this, entities, true);
        listView.setAdapter(adapter);
        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
    }
    
    /**
     * Zero entities count as empty: the empty view is shown and the list hidden; any positive size
     * does the reverse.
     */
    private void checkIsEmpty() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65542, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/ui/FontDeleteManagerActivity",
                "checkIsEmpty", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if(entities.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
    
    private void loadData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65537, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/ui/FontDeleteManagerActivity",
                "loadData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Each call creates a fresh FontLoadCallback bound to this activity, so every reload is
        // answered through its own callback.
        FontDownloadManager.getInstance().loadFontList(new FontLoadCallback(this));
    }

    /**
     * Static bridges that let ReloadListRunnable, ReloadListOnDeleteRunnable and the load
     * runnables reach the private loadData and checkIsEmpty.
     */
    public static void triggerLoadData(FontDeleteManagerActivity activity) {
        activity.loadData();
    }

    /**
     * Returns the activity's own list, so a caller's clear and add change what the screen holds.
     */
    public static List<FontEntity> getEntities(FontDeleteManagerActivity activity) {
        return activity.entities;
    }

    public static FontListAdapter getAdapter(FontDeleteManagerActivity activity) {
        return activity.adapter;
    }

    public static void triggerCheckIsEmpty(FontDeleteManagerActivity activity) {
        activity.checkIsEmpty();
    }
    
    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/font/ui/FontDeleteManagerActivity", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only the back button is handled; any other click does nothing.
        if(view == backButton) {
            finish();
        }
    }
    
    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/font/ui/FontDeleteManagerActivity",
                "onDestroy", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onDestroy();
        // Both handlers are removed, so the dispatcher stops calling one that still references
        // this finished activity.
        EventDispatcher.getInstance().removeEventHandler(32, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(25, eventHandler);
    }
}
