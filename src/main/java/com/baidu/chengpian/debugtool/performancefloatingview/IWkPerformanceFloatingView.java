package com.baidu.chengpian.debugtool.performancefloatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.baidu.chengpian.debugtool.floatingview.FloatingMagnetView;
import com.baidu.chengpian.debugtool.floatingview.MagnetViewListener;

public interface IWkPerformanceFloatingView {
    /**
     * Attach the floating view into the given {@link FrameLayout}.
     *
     * @param target given {@link FrameLayout}.
     * @return the floating view self.
     */
    public WkPerformanceFloatingView attach(FrameLayout target);

    /**
     * Attach the floating view into the given {@link Activity}.
     *
     * @param activity current {@link Activity}.
     * @return the floating view self.
     */
    public WkPerformanceFloatingView attach(Activity activity);

    /**
     * Detach the floating view from given {@link FrameLayout} {@code target}.
     *
     * @param target using the given {@link FrameLayout} as detach target.
     * @return the floating view self.
     */
    public WkPerformanceFloatingView detach(FrameLayout target);

    /**
     * Detach the floating view from the given {@link Activity}.
     *
     * @param activity current {@link Activity}.
     * @return the floating view self.
     */
    public WkPerformanceFloatingView detach(Activity activity);

    /**
     * Sets a custom View for the MagnetView.
     *
     * @param magnetView a custom magnet view.
     * @return Current PerformanceFloatingView self.
     */
    public WkPerformanceFloatingView customView(FloatingMagnetView magnetView);

    /**
     * Set the icon resId of {@link WkPerformanceFloatingView}.
     *
     * @param resId given icon resId.
     * @return Current PerformanceFloatingView self.
     */
    public WkPerformanceFloatingView icon(@DrawableRes int resId);

    /**
     * Set the layout resId of {@link WkPerformanceFloatingView}.
     *
     * @param resId given single layout id.
     * @return Current PerformanceFloatingView self.
     */
    public WkPerformanceFloatingView customView(@LayoutRes int resId);

    /**
     * Set the {@link MagnetViewListener} of {@link FloatingMagnetView}.
     *
     * @param magnetViewListener FloatingMagnetView touch listener.
     * @return Current PerformanceFloatingView self.
     */
    public WkPerformanceFloatingView listener(MagnetViewListener magnetViewListener);

    /**
     * Set {@link ViewGroup.LayoutParams} of {@link FloatingMagnetView}.
     *
     * @param params given {@link ViewGroup.LayoutParams}.
     * @return Current PerformanceFloatingView self.
     */
    public WkPerformanceFloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * Get the FloatView instance for custom setting.
     *
     * @return FloatingMagnetView instance.
     */
    public FloatingMagnetView getView();

    /**
     * Add the {@link WkPerformanceFloatingView}.
     *
     * @return current {@link WkPerformanceFloatingView} instance self.
     */
    public WkPerformanceFloatingView add();

    /**
     * Remove the {@link WkPerformanceFloatingView}.
     *
     * @return the floating view self.
     */
    public WkPerformanceFloatingView remove();
}
