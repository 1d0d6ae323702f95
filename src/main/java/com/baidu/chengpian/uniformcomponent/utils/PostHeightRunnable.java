/*
 * Deferred height change that LayoutListener posts for a shrink. When run, it applies the captured
 * height through LayoutListener.callApplyHeight, which also records it in the watcher.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Runnable to apply a height change with delay.
 */
public final class PostHeightRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LayoutListener listener;
    public final View view;
    /**
     * Fixed at post time, so later measurements cannot change what runs; LayoutListener cancels
     * this instead.
     */
    public final int height;

    public PostHeightRunnable(LayoutListener listener, View view, int height) {
        this.listener = listener;
        this.view = view;
        this.height = height;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LayoutListener.callApplyHeight(listener, view, height);
        }
    }
}
