/*
 * Marks the tap area of a hyperlink on one reader screen and gets taps through
 * BDReaderTapListener. A tap is claimed only when it falls inside this view's bounds and the
 * reader's current screen index equals the index set here. It then runs the up runnable and
 * returns true to mark the tap as handled.
 */
package com.baidu.chengpian.bdreader.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.bdreader.ui.TapHitHelper;
import com.baidu.chengpian.bdreader.ui.listener.BDReaderTapListener;

import state.ReaderState;

/**
 * @class BDReaderHrefView
 * @description 超链接点击区域
 */
public class BDReaderHrefView extends View implements BDReaderTapListener {
    /**
     * href所在屏幕的索引
     */
    private int screenIndex;
    private Runnable upRunnable;
    private Runnable downRunnable;
    private Runnable cancelRunnable;

    public BDReaderHrefView(Context context) {
        super(context);
    }

    public BDReaderHrefView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDReaderHrefView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUpRunnable(Runnable upRunnable) {
        this.upRunnable = upRunnable;
    }

    public void setScreenIndex(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setDownRunnable(Runnable runnable) {
        this.downRunnable = runnable;
    }

    public void setCancelRunnable(Runnable runnable) {
        this.cancelRunnable = runnable;
    }

    @Override
    public boolean onTap(MotionEvent event) {
        // If the point lies outside this view, returning false leaves the tap for other listeners.
        if (!TapHitHelper.isPointInView(event.getX(), event.getY(), this)) {
            return false;
        }
        // 非当前屏点击则返回
        if (ReaderState.currentScreenIndex != screenIndex) {
            return false;
        }

        // setUpRunnable must have been called before a matching tap arrives, because the runnable
        // is called with no null check.
        upRunnable.run();

        return true;
    }
}
