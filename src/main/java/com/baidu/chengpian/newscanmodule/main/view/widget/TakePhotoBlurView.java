/*
 * Overlays a blur layer and a tips text, showing them when a sideways drag or a menu choice
 * switches effects and hiding them after a delay. BlurTouchListener records the press x and a
 * moved flag. hideBlurEffects does nothing while that flag is set, so the blur stays up during a
 * drag. Hides are posted through TaskExecutor2 with two reused runnables, each removed before it
 * is reposted, so only the latest request counts. The fade animator is shared: a show cancels a
 * running fade, and FadeOutListener ends each fade by setting the layer GONE.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean.Data.CameraMenuBean;

import java.util.ArrayList;

import app.util5.TaskExecutor2;

/**
 * 快速拍照，虚化效果显示层级
 */
public class TakePhotoBlurView extends FrameLayout {

    public TakePhotoBlurView(@NonNull Context context) {
        this(context, null);
    }

    public TakePhotoBlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePhotoBlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TakePhotoBlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflates the layout into this view and looks up the blur layer and the tips text, which
        // the other methods use without null checks.
        initViews(context);
    }

    /**
     * Each runnable is a single instance, so removeCallbacks can cancel its earlier post.
     */
    public Runnable hideBlurEffectsRunnable = new HideBlurEffectsRunnable(this);
    public Runnable hideTipsRunnable = new HideTipsRunnable(this);
    /**
     * Exposed through getOnTouchListener; nothing in this class registers it.
     */
    public View.OnTouchListener touchListener = new BlurTouchListener(this);
    /**
     * Supplies the menu and item for the no-argument showBlurEffects; while it is null, that call
     * does nothing.
     */
    public OnBlurEffectsListener listener;

    public RelativeLayout blurLayout;

    public WKTextView tipsView;

    public int touchDownX;
    /**
     * True from the first move until up or cancel; while it is set, hideBlurEffects keeps the blur
     * showing.
     */
    public boolean touchMoved;
    /**
     * The latest fade-out, kept so that a show or a new fade can cancel it.
     */
    public ObjectAnimator animator;

    /**
     * 延迟后隐蔽虚化效果
     */
    public void delayHideBlurEffects() {
        // Removing first makes repeated calls push the hide back instead of stacking it: releases
        // at t and t+30 give a single hide at t+80.
        TaskExecutor2.removeCallbacks(hideBlurEffectsRunnable);
        TaskExecutor2.postDelayed(hideBlurEffectsRunnable, 50);
    }

    public final void fadeOutBlurEffects() {
        // Stops an earlier fade so that two animators never drive the alpha at once.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Alpha goes from 1 to 0 over 250 ms, then FadeOutListener hides the layer and resets its
        // alpha.
        animator = ObjectAnimator.ofFloat(blurLayout, "alpha", 1, 0);
        animator.setDuration(250);
        animator.addListener(new FadeOutListener(this));
        animator.start();
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_take_photo_blur, this);
        blurLayout = (RelativeLayout) findViewById(R.id.rl_switching_effects);
        tipsView = (WKTextView) findViewById(R.id.tv_tips);
    }

    /**
     * 获取点击事件
     *
     * @return 获取点击事件
     */
    public View.OnTouchListener getOnTouchListener() {
        return touchListener;
    }

    /**
     * 隐蔽虚化效果
     */
    public void hideBlurEffects() {
        // The drag release calls delayHideBlurEffects again, so the hide skipped here happens
        // then.
        if (touchMoved) {
            return;
        }
        fadeOutBlurEffects();
        // The tips outlast the blur and go 3000 ms after the fade starts.
        hideTips();
    }

    /**
     * 隐蔽提示
     */
    public void hideTips() {
        hideTips(3000);
    }

    /**
     * 延迟后隐蔽提示
     *
     * @param delayed 延迟时间
     */
    public void hideTips(long delayed) {
        // Replaces any pending hide, so only the last requested delay applies.
        TaskExecutor2.removeCallbacks(hideTipsRunnable);
        TaskExecutor2.postDelayed(hideTipsRunnable, delayed);
    }

    /**
     * 显示虚化效果
     */
    public void showBlurEffects() {
        if (listener != null) {
            showBlurEffects(listener.getMenuBean(), listener.getMenuItemBean());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides both views and drops the pending runnables, so neither runs after detach.
        blurLayout.setVisibility(GONE);
        tipsView.setVisibility(GONE);
        TaskExecutor2.removeCallbacks(hideBlurEffectsRunnable);
        TaskExecutor2.removeCallbacks(hideTipsRunnable);
    }

    /**
     * 设置切换特效监听
     *
     * @param listener 切换特效监听
     */
    public void setOnBlurEffectsListener(OnBlurEffectsListener listener) {
        this.listener = listener;
    }

    /**
     * 显示虚化效果
     *
     * @param cameraMenuBean 菜单结构
     * @param bean           被选中项
     */
    public void showBlurEffects(CameraMenuBean cameraMenuBean,
                                CameraMenuBean.CameraMenuItemBean bean) {
        // Prevents an earlier scheduled hide from fading out this new show.
        TaskExecutor2.removeCallbacks(hideBlurEffectsRunnable);
        // Cancelling ends the fade and its end callback sets the layer GONE. The two lines below
        // run after that and make the layer visible and opaque again.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        blurLayout.setAlpha(1);
        blurLayout.setVisibility(View.VISIBLE);

        // Tips for a selected item take priority; otherwise the menu's tips are tried, and either
        // path hides the tips view when it has nothing to show.
        if (bean != null && bean.isSelected) {
            showTips(bean);
        } else {
            showMenuTips(cameraMenuBean);
        }
    }

    // 供同包的辅助类读写状态
    public static WKTextView getTipsView(TakePhotoBlurView view) {
        return view.tipsView;
    }

    public static RelativeLayout getBlurLayout(TakePhotoBlurView view) {
        return view.blurLayout;
    }

    public static int getTouchDownX(TakePhotoBlurView view) {
        return view.touchDownX;
    }

    /**
     * Returns the value it stored, as setTouchMoved does too.
     */
    public static int setTouchDownX(TakePhotoBlurView view, int touchDownX) {
        view.touchDownX = touchDownX;
        return touchDownX;
    }

    public static boolean setTouchMoved(TakePhotoBlurView view, boolean touchMoved) {
        view.touchMoved = touchMoved;
        return touchMoved;
    }

    /**
     * 短暂显示虚化效果
     *
     * @param cameraMenuBean 菜单整体结构数据
     * @param bean           当前点击选中项
     */
    public void showBlurEffectsTemporary(CameraMenuBean cameraMenuBean, CameraMenuBean.CameraMenuItemBean bean) {
        showBlurEffects(cameraMenuBean, bean);
        // showBlurEffects has already removed any pending hide. This posts a fresh one, so the
        // blur lasts 500 ms unless a drag holds it.
        TaskExecutor2.removeCallbacks(hideBlurEffectsRunnable);
        TaskExecutor2.postDelayed(hideBlurEffectsRunnable, 500);
    }

    /**
     * 同时展示短暂展示虚化效果和提示
     */
    public void showBlurEffectsWithTips(CameraMenuBean cameraMenuBean, CameraMenuBean.CameraMenuItemBean bean) {
        // Unlike showBlurEffects, this neither makes the layer visible nor cancels a fade; it only
        // updates the tips and schedules the 50 ms hide.
        if (bean != null && bean.isSelected) {
            showTips(bean);
        } else {
            showMenuTips(cameraMenuBean);
        }
        delayHideBlurEffects();
    }

    /**
     * 显示菜单提示，仅在菜单被选中、有提示且没有子项时显示
     */
    public void showMenuTips(CameraMenuBean bean) {
        // Shows the menu tips only when the menu is selected, its tips are non-empty and its item
        // list is null or empty; every other case clears the tips view.
        if (bean != null && bean.select && !TextUtils.isEmpty(bean.tips)) {
            ArrayList<CameraMenuBean.CameraMenuItemBean> itemList = bean.itemList;
            if (itemList == null || itemList.isEmpty()) {
                // Drops any pending hideTips, so an older timer cannot wipe text that was just
                // shown.
                TaskExecutor2.removeCallbacks(hideTipsRunnable);
                tipsView.setText(bean.tips);
                tipsView.setVisibility(VISIBLE);
                return;
            }
        }
        tipsView.setText("");
        tipsView.setVisibility(GONE);
    }

    /**
     * 显示对应切换效果的提示
     */
    public void showTips(CameraMenuBean.CameraMenuItemBean bean) {
        if (bean != null && bean.isSelected && !TextUtils.isEmpty(bean.tips)) {
            // Same reason as in showMenuTips: an earlier tips timer must not clear the new text.
            TaskExecutor2.removeCallbacks(hideTipsRunnable);
            tipsView.setText(bean.tips);
            tipsView.setVisibility(VISIBLE);
        } else {
            tipsView.setText("");
            tipsView.setVisibility(GONE);
        }
    }

    /**
     * Supplies the menu and selected item that a drag passes to showBlurEffects.
     */
    public interface OnBlurEffectsListener {
        CameraMenuBean getMenuBean();

        CameraMenuBean.CameraMenuItemBean getMenuItemBean();
    }
}
