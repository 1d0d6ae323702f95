/*
 * Sets up every screen that extends it: onCreate locks the orientation to portrait, styles the
 * status and navigation bars through ImmerseModeUtils, then inflates the layout from
 * getLayoutId(), stores its root in rootView and calls the initWidget hook. Subclasses override
 * getLayoutId() and initWidget(); a layout id of 0 stops setup right after the bar styling.
 */
package com.ixvivik.flashpaintkit.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvivik.flashpaintkit.R;
import com.ixvivik.flashpaintkit.utils.ImmerseModeUtils;

/**
 * activity 基类
 *
 * 功能描述：
 * 这是一个基类Activity，主要的类功能是：
 * 1、强制屏幕竖屏
 * 2、设置沉浸式状态栏及导航栏样式
 * 3、onBackPressed方法
 */
public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Root of the inflated layout; stays null when getLayoutId() returns 0.
     */
    public ViewGroup rootView;

    /**
     * 返回时关闭页面
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * 关闭页面
     */
    public void finishActivity() {
        finish();
    }

    /**
     * 页面初始化
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmerseModeUtils.open(this);
        ImmerseModeUtils.openStatusBarDarkMode(this);
        ImmerseModeUtils.closeImmerseNavigationBar(this);
        ImmerseModeUtils.setNavigationBarColorLight(this);
        // get layoutId
        if (getLayoutId() == 0) {
            // Returning here skips setContentView and initWidget, so rootView stays null and no
            // content view is set.
            return;
        }
        // set view
        View view = View.inflate(this, getLayoutId(), null);
        setContentView(view);
        // set root view
        rootView = (ViewGroup) view;
        initWidget(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /* ---------------------------------------------------------------------------------------------
     * 功能函数
     * ---------------------------------------------------------------------------------------------
     */

    /**
     * 获取子View界面，需要继承后复写该方法
     */
    public int getLayoutId() {
        // Default layout used when a subclass does not override this; an override that returns 0
        // gets no content view.
        return R.layout.activity_base;
    }

    /**
     * 界面初始化
     * @param savedInstanceState 之前的存档
     */
    public void initWidget(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 设置root View的背景色
     * @param resId int
     */
    public void setBackgroundColor(@ColorRes int resId) {
        // Needs rootView, so it only works after onCreate has inflated a nonzero layout id.
        rootView.setBackgroundColor(getResources().getColor(resId));
    }

}
