/*
 * Base activity for fragment hosts that reports lifecycle events to the shared callback and
 * activity stack and builds its content in onCreate. It reads a host identifier at creation. A
 * layout id of 0 skips content setup, and only getExtraData, initViewBefore and initViews are
 * called. Status bar handling adds a padding variant and a colour setter. onDestroy and onResume
 * catch exceptions, onPause notifies the callback before the framework, and activity results
 * register this activity with PermissionChecker before they are handled.
 */
package com.baidu.chengpian.uniformcomponent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;

import stats2.ProtocolManager;

import app.util5.ActivityStackManager;

import app.permission.PermissionChecker;

import ui.holder.InterceptableHolder;

/**
 * Fragment宿主Activity基类
 */
public abstract class BaseFragmentActivity extends BaseSlidingWKFgActivity implements UserCloseChecker {

    /**
     * Null until setContentView or applyStatusBar(boolean, View) runs; the colour and font setters
     * return early while it is null.
     */
    public ImmersiveHelper mStatusBarMger;
    /**
     * Set true only after super.onResume succeeds; cleared first thing in onDestroy.
     */
    public boolean isActive;

    public InterceptableHolder mFunctions;
    /**
     * Refreshed from the host provider on every onCreate.
     */
    public String mIdentifier;

    public View titlebar;

    /**
     * Set by onBackPressed and never reset; isUserClosePage reports it.
     */
    public boolean mIsUserClosePage;

    /**
     * *****************初始化界面操作***************
     */
    public abstract int getLayoutResourceId();

    /**
     * 初始化界面之前的一些参数操作
     * 例如：顶部状态栏设置颜色相关
     */
    public void initViewBefore() {

    }

    /**
     * 获取外部传递进来的数据
     */
    public void getExtraData(Intent arguments) {

    }

    /**
     * 初始化控件
     */
    public void initViews() {

    }

    /**
     * 设置功能列表
     */
    public void setFunctions(InterceptableHolder functions) {

    }

    public void setFunctionsForFragment(int pageType) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.debug("----currentClass---", getClass().getSimpleName());
        mIdentifier = ProtocolManager.getInstance().getHostProvider().getIdentifier();
        // Notifies the callback, then pushes onto the stack; onDestroy removes it again.
        ProtocolManager.getInstance().getActivityCallback().onCreated(this);

        ActivityStackManager.getInstance().pushActivity(this);

        // A layout id of 0 means the subclass sets its own content: no setContentView runs, so no
        // status bar helper is created. setFullScreen and the hooks below still run.
        if (getLayoutResourceId() != 0) {
            if (hasBaseStatusBar()) {
                // The base layout's setContentView applies the status bar. The subclass layout is
                // inflated without a parent into base_content, and the title placeholder is sized.
                setContentView(R.layout.layout_base_activity);
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.base_content);
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
                flp.setMargins(0, 0, 0, 0);
                View view = LayoutInflater.from(this).inflate(getLayoutResourceId(), null);
                FrameLayout.LayoutParams contentFlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
                contentFlp.setMargins(0, 0, 0, 0);
                frameLayout.addView(view, contentFlp);

                titlebar = findViewById(R.id.base_title_bar);
                //设置占位View的高度
                setStatusBarViewHeight(titlebar);
            } else {
                setContentView(getLayoutResourceId());
            }
        }
        // Runs after the content exists, so overrides can work on views that were just inflated.
        setFullScreen();

        // Hook order: getExtraData, initViewBefore, initViews; there is no initViewAfter here.
        getExtraData(getIntent());
        initViewBefore();
        initViews();
    }

    /**
     * 设置顶部statusbar画布颜色
     */
    private void applyStatusBar(boolean isDarkMode) {
        // Each call replaces the previous helper with a new one.
        mStatusBarMger = new ImmersiveHelper();
        mStatusBarMger.setDarkMode(isDarkMode, StatusBarHelper.dimAlpha);
        mStatusBarMger.apply(this);
    }

    /**
     * 先处理传入的状态栏View，再设置顶部statusbar
     */
    public void applyStatusBar(boolean isDarkMode, View view) {
        // Pads the given view for the status bar first, then applies the bar with the chosen icon
        // mode.
        StatusBarHelper.applyStatusBarPadding(this, view);
        applyStatusBar(isDarkMode);
    }

    /**
     * 设置全屏/沉浸式状态栏，默认空实现，子类按需重写
     */
    public void setFullScreen() {

    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(Context context, @ColorInt int color) {
        if (mStatusBarMger == null) {
            return;
        }
        mStatusBarMger.setColor(context, color);
        mStatusBarMger.apply(this);
    }

    /**
     * 设置状态栏字体图标的颜色
     *
     * @param isDarkMode true：深色字体；false：白色字体
     */
    public void setStatusBarFontColor(boolean isDarkMode) {
        if (mStatusBarMger == null) {
            return;
        }
        mStatusBarMger.setDarkMode(isDarkMode, StatusBarHelper.dimAlpha);
        mStatusBarMger.apply(this);
    }


    @Override
    public void setContentView(int layoutResID) {
        // There is no try around the framework call, so an exception reaches the caller and the
        // status bar is not applied.
        super.setContentView(layoutResID);
        if (showStatusBar()) {//可以控制当前页面是否显示新的状态栏
            applyStatusBar(true);
        }
    }

    public boolean hasBaseStatusBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        isActive = false;
        // If super.onDestroy or the callback throws, the later steps are skipped and only the
        // error is logged. For example, the activity would then stay on the stack.
        try {
            super.onDestroy();
            ProtocolManager.getInstance().getActivityCallback().onDestroyed(this);
            ActivityStackManager.getInstance().removeFromStack(this);
        } catch (Exception e) {
            LogUtils2.error(e.toString());
        }
    }

    @Override
    public void onPause() {
        // The callback runs before super.onPause.
        ProtocolManager.getInstance().getActivityCallback().onPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            // If super.onResume throws, isActive keeps its old value, the callback is not told,
            // and the stack trace is printed.
            super.onResume();
            isActive = true;
            ProtocolManager.getInstance().getActivityCallback().onResumed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ProtocolManager.getInstance().getActivityCallback().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The activity is registered with PermissionChecker right before the result is handled,
        // after the callback and super have run.
        PermissionChecker.getInstance().register(this);
        PermissionChecker.getInstance().handleActivityResult(requestCode, resultCode, data);
    }


    /**
     * 设置占位View的高度，用于沉浸式状态栏
     */
    public void setStatusBarViewHeight(View statusBarView) {
        if (null == statusBarView) {
            return;
        }
        statusBarView.setVisibility(View.VISIBLE);
        // The value from ProcessUtils.getDeviceLevel becomes the height in pixels; the view must
        // already have LayoutParams.
        int statusBarHeight = ProcessUtils.getDeviceLevel(this);
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.height = statusBarHeight;
        statusBarView.setLayoutParams(lp);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean showStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        mIsUserClosePage = true;
        super.onBackPressed();
    }

    @Override
    public boolean isUserClosePage() {
        return mIsUserClosePage;
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        //字体缩放不为1时重置为默认配置
        if (resources != null) {
            try {
                // For example, a system scale of 1.3 resets the whole configuration to defaults in
                // place on the returned Resources, so text ignores the system font size.
                if (resources.getConfiguration().fontScale != 1.0f) {
                    Configuration configuration = new Configuration();
                    configuration.setToDefaults();
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                    createConfigurationContext(configuration);
                }
            } catch (Throwable throwable) {
            }
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale != 1.0f) {
            // Reapplies the reset when a configuration change brings a non-default scale, before
            // the framework handles it.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().handlePermissionResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 仅调用父类的 onRequestPermissionsResult，不执行额外逻辑
     */
    public void onRequestPermissionsResultOnlySuper(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets callers get the framework behaviour without PermissionChecker handling the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to the callback before normal dispatch, and the dispatch result
        // is returned unchanged.
        ProtocolManager.getInstance().getActivityCallback().onTouch(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
