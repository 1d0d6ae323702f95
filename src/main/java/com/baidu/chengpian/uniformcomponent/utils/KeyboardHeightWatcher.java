/*
 * Keeps a view's height equal to the bottom of its window's visible display frame, so the view
 * shrinks when the visible area shrinks and grows back after. attachToView registers one
 * LayoutListener on the view's ViewTreeObserver. On each global layout, that listener compares the
 * current visible bottom with keyboardHeight, the last value applied. detach removes the listener
 * and resets that value. setDelay sets how long a shrink waits before it is applied, and the
 * static accessors let LayoutListener read and write this watcher's fields.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 *键盘弹出时来触发一次弹回去的高度
 */
public class KeyboardHeightWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created on the first attachToView and reused until detach clears it, so it stays bound to
     * the view and activity of that first call.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last height applied to the view, equal to the visible bottom measured then, in pixels;
     * starts at 0 and detach resets it to 0.
     */
    public int keyboardHeight;
    /**
     * Milliseconds a shrink waits before it is applied; 0 or less applies shrinks at once.
     */
    public long delay;

    public KeyboardHeightWatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        delay = 0L;
    }

    /**
     * Attach to view.
     */
    public void attach(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // No activity is given, so the listener skips its activity checks.
            attachToView(view, null);
        }
    }

    /**
     * Attach to view.
     */
    public void attachToView(View view, Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, view, activity) == null) {
            if (null == view) {
                return;
            }
            // A later attach to a different view reuses this listener, which still measures and
            // resizes the first view.
            if (null == layoutListener) {
                layoutListener = new LayoutListener(this, activity, view);
            }
            ViewTreeObserver observer = view.getViewTreeObserver();
            // With a dead or missing observer nothing is registered, but the listener stays
            // created for a later attach.
            if (null != observer && observer.isAlive()) {
                observer.addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Returns the bottom edge, in window coordinates, of the part of the window visible to the
     * user; a null view gives 0.
     */
    public final int getVisibleBottom(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, view);
            if (result != null) {
                return result.intValue;
            }
        }
        if (null == view) {
            return 0;
        }
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    /**
     * Detach to view.
     */
    public void detach(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, view) == null) {
            // A null view returns before anything is cleared, so the listener and stored height
            // stay as they were.
            if (null == view) {
                return;
            }
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (null != layoutListener && null != observer && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(layoutListener);
            }
            // Clearing both means the next attach builds a new listener whose first layout
            // compares against 0, so any positive bottom counts as growth and applies at once.
            layoutListener = null;
            keyboardHeight = 0;
        }
    }

    /**
     * delay height when min.
     */
    public void setDelay(long delay) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048580, this, delay) == null) {
            this.delay = delay;
        }
    }

    /**
     * Accessors through which LayoutListener reads delay and keyboardHeight and writes
     * keyboardHeight.
     */
    public static long getDelay(KeyboardHeightWatcher watcher) {
        return watcher.delay;
    }

    public static int getKeyboardHeight(KeyboardHeightWatcher watcher) {
        return watcher.keyboardHeight;
    }

    public static void setKeyboardHeight(KeyboardHeightWatcher watcher, int height) {
        watcher.keyboardHeight = height;
    }

    /**
     * Goes through the instance method, so an interceptor on getVisibleBottom also applies here.
     */
    public static int measureVisibleBottom(KeyboardHeightWatcher watcher, View view) {
        return watcher.getVisibleBottom(view);
    }

}
