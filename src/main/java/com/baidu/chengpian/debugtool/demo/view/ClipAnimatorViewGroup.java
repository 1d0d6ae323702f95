/*
 * Clips the drawing of its children to a horizontal band centred vertically, and the band's height
 * shrinks as clipProgress rises from 0 toward 1. setClipProgress stores the value and requests a
 * redraw, and dispatchDraw applies the band. onSizeChanged replaces the initial display height
 * with the view's own height.
 */
package com.baidu.chengpian.debugtool.demo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义布局组件，支持通过 clipProgress 控制内容的上下裁剪动画。
 * <p>
 * 该控件继承自 FrameLayout，重写了 dispatchDraw 方法，通过进度值（clipProgress）
 * 实现从上下两端向中间等比例收缩的裁剪效果。
 */
public class ClipAnimatorViewGroup extends FrameLayout {
    public float clipProgress = 0f;
    public int screenHeight;

    public ClipAnimatorViewGroup(@NonNull Context context) {
        super(context);
        init();
    }

    public ClipAnimatorViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        setWillNotDraw(false);
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // Example: with a height of 1000 and a progress of 0.2, clipHeight is 800, topOffset is
        // 100 and bottomOffset is 900, so 100px is hidden at each end; a progress of 0 shows
        // everything.
        int clipHeight = (int) (screenHeight * (1 - clipProgress));
        int topOffset = (screenHeight - clipHeight) / 2;
        int bottomOffset = screenHeight - topOffset;
        canvas.clipRect(0, topOffset, getWidth(), bottomOffset);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenHeight = h;
    }

    public void setClipProgress(float progress) {
        this.clipProgress = progress;
        invalidate();
    }
}
