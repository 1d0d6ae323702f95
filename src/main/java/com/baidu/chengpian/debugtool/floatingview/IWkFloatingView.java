package com.baidu.chengpian.debugtool.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public interface IWkFloatingView {
    public WkFloatingView attach(FrameLayout container);

    public WkFloatingView attach(Activity activity);

    public WkFloatingView detach(FrameLayout container);

    public WkFloatingView detach(Activity activity);

    public WkFloatingView customView(FloatingMagnetView floatingView);

    public WkFloatingView icon(@DrawableRes int resId);

    public WkFloatingView customView(@LayoutRes int layoutId);

    public WkFloatingView listener(MagnetViewListener magnetViewListener);

    public WkFloatingView layoutParams(ViewGroup.LayoutParams params);

    public FloatingMagnetView getView();

    public WkFloatingView add();

    public WkFloatingView remove();
}
