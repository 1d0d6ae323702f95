/*
 * Base activity that runs a fixed creation sequence and reports lifecycle events to a shared
 * callback and activity stack. onSaveInstanceState stores all intent extras, and onCreate copies
 * them back into the intent, so recreated pages see their original arguments. If the recreated
 * page carries a redirect flag, it opens the home scheme instead of building itself. Otherwise it
 * sets content, optionally wrapped in a base layout with a status-bar-sized title placeholder,
 * then calls getExtraData, initViewBefore, initViews and initViewAfter in that order. getResources
 * forces a font scale of 1, and activity and permission results are forwarded to
 * PermissionChecker.
 */
package com.baidu.chengpian.uniformcomponent.ui.activity;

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

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;

import stats2.ProtocolManager;

import app.util5.ActivityStackManager;

import app.permission.PermissionChecker;

/**
 * activity基类
 */
public abstract class BaseActivity extends BaseWKSlidingActivity implements UserCloseChecker {

    /**
     * Created only by applyStatusBar, which setContentView calls when showStatusBar is true; until
     * then setStatusBarFontColor does nothing.
     */
    public ImmersiveHelper mStatusBarMger;
    /**
     * Set true in onResume and false in finish and onDestroy; onPause leaves it unchanged.
     */
    public boolean isActive;

    /**
     * Assigned only on the hasBaseStatusBar path; otherwise it stays null and setTitleBarColor
     * does nothing.
     */
    public View titlebar;

    /**
     * Set by finish and onBackPressed and never reset; isUserClosePage reports it.
     */
    public boolean mIsUserClosePage;

    /**
     * 获得当前Activity
     */
    public BaseActivity getThis() {
        return this;
    }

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
     * 界面初始化数据后触发事件
     */
    public void initViewAfter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so that getIntent() already holds the extras saved in
        // onSaveInstanceState when getExtraData reads them below.
        if (savedInstanceState != null) {
            getIntent().putExtras(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // Only on recreation with the flag set: it opens the home scheme and returns early, so
        // stack registration, content and all init hooks are skipped for this instance.
        if (savedInstanceState != null && getIntent().getBooleanExtra("jumpToHomeWhenRecycled", false)) { // 页面被后台回收需要重建时直接跳转到首页
            String schemeHome = "bdchengpian://chengpian/operation?type=100";
            ProtocolManager.getInstance().getHostProvider().openScheme(this, schemeHome);
            return;
        }
        LogUtils2.debug("----currentClass---", getClass().getSimpleName());
        if (ProtocolManager.getInstance().getActivityCallback() != null) {
            ProtocolManager.getInstance().getActivityCallback().onCreated(this);
        }
        // Paired with removeFromStack in onDestroy.
        ActivityStackManager.getInstance().pushActivity(this);

        if (hasBaseStatusBar()) {
            // The base layout goes through the overridden setContentView, so the status bar is
            // applied once here. The subclass layout is then inflated without a parent and added
            // to base_content at full size.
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
        // Runs after the content exists, so overrides can adjust views that were just inflated.
        setFullScreen();

        getExtraData(getIntent());
        initViewBefore();
        initViews();
        initViewAfter();
    }

    /**
     * 设置顶部statusbar画布颜色
     */
    public void applyStatusBar(boolean isDark) {
        mStatusBarMger = new ImmersiveHelper();
        mStatusBarMger.setDarkMode(isDark, StatusBarHelper.dimAlpha);
        mStatusBarMger.apply(this);
    }

    /**
     * 设置全屏/沉浸式状态栏，默认空实现，子类按需重写
     */
    public void setFullScreen() {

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
        // An exception from the framework call is caught, and the status bar step below still
        // runs.
        try {
            super.setContentView(layoutResID);
        } catch (Exception e) {
        }
        if (showStatusBar()) {//可以控制当前页面是否显示新的状态栏
            // true selects dark status bar icons, per setStatusBarFontColor; each call replaces
            // mStatusBarMger with a new helper.
            applyStatusBar(true);
        }
    }

    public boolean hasBaseStatusBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        isActive = false;
        super.onDestroy();
        if (ProtocolManager.getInstance() != null && ProtocolManager.getInstance().getActivityCallback() != null) {
            ProtocolManager.getInstance().getActivityCallback().onDestroyed(this);
        }
        ActivityStackManager.getInstance().removeFromStack(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ProtocolManager.getInstance() != null && ProtocolManager.getInstance().getActivityCallback() != null) {
            ProtocolManager.getInstance().getActivityCallback().onPaused(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        if (ProtocolManager.getInstance() != null && ProtocolManager.getInstance().getActivityCallback() != null) {
            ProtocolManager.getInstance().getActivityCallback().onResumed(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every intent extra is written into the saved state, so a key in the intent overwrites
        // any key with the same name that super stored.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            outState.putAll(bundle);
        }
    }

    @Override
    public void finish() {
        isActive = false;
        mIsUserClosePage = true;
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Order: the shared callback first, then the framework, then PermissionChecker.
        ProtocolManager.getInstance().getActivityCallback().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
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
        // The value returned by ProcessUtils.getDeviceLevel becomes the height in pixels; the view
        // must already have LayoutParams, as views inflated from the base layout do.
        int statusBarHeight = ProcessUtils.getDeviceLevel(this);
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.height = statusBarHeight;
        statusBarView.setLayoutParams(lp);
    }


    public void setTitleBarColor(int color) {
        if (titlebar != null) {
            // color is passed as a resource id to setBackgroundResource, not as a colour value.
            titlebar.setBackgroundResource(color);
        }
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

    /**
     * 显示消息
     */
    public void showToast(String message) {
        WenkuToast.showShort(this, message);
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        //字体缩放不为1时重置为默认配置
        if (resources != null) {
            try {
                // For example, a system font scale of 1.3 replaces the whole configuration with
                // defaults, not only fontScale. The change is made in place on the Resources
                // object that is returned, so text sizes ignore the system setting.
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
            // the framework handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().handlePermissionResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to the callback first; dispatch and its result are unchanged.
        ProtocolManager.getInstance().getActivityCallback().onTouch(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
