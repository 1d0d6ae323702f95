package com.baidu.chengpian.debugtool.uitools.sak.system.canvas.compact;

import android.graphics.Canvas;
import android.view.ViewRootImpl;

import androidx.annotation.NonNull;

/**
 * Gives a canvas to draw one window on. Subclasses choose how the canvas is made.
 */
public abstract class HardwareCanvasV26Impl {
    public final ViewRootImpl viewRootImpl;

    public HardwareCanvasV26Impl(@NonNull ViewRootImpl viewRootImpl) {
        this.viewRootImpl = viewRootImpl;
    }

    public Canvas require() {
        return innerRequire();
    }

    public void release() {
        innerRelease();
    }

    public abstract Canvas innerRequire();

    public abstract void innerRelease();
}
