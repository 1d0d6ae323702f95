/*
 * Global-layout callback that resizes the watched view to the current visible bottom of its
 * window. Each layout pass measures through KeyboardHeightWatcher and compares the result with the
 * height last applied. Growth applies at once; a shrink is applied by a PostHeightRunnable posted
 * on the view after the watcher's delay. Every change first cancels the pending runnable, so only
 * the latest shrink can run, and all height writes go through applyHeight.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public KeyboardHeightWatcher watcher;
    public Activity activity;
    public View view;
    /**
     * The shrink currently posted on the view, or null; kept so the next change can cancel it with
     * removeCallbacks.
     */
    private Runnable pendingHeight;

    public LayoutListener(KeyboardHeightWatcher watcher, Activity activity, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = watcher;
            args[1] = activity;
            args[2] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.watcher = watcher;
        this.activity = activity;
        this.view = view;
    }

    /**
     * Static bridge that PostHeightRunnable uses to run applyHeight later on the view's message
     * queue.
     */
    public static void callApplyHeight(LayoutListener listener, View view, int height) {
        listener.applyHeight(view, height);
    }

    @Override
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // With an activity given, layout passes while it is finishing, destroyed or not alive
            // per ActivityUtils change nothing; if a check throws, the exception is ignored and
            // the update goes ahead.
            try {
                if (null != activity) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (activity.isDestroyed()) {
                        return;
                    }
                    if (!ActivityUtils.isActivityAlive(activity)) {
                        return;
                    }
                }
            } catch (Exception e) {
            }
            // When this equals the last applied height nothing happens, which also ends the extra
            // layout pass that applyHeight's requestLayout causes.
            int elevation = KeyboardHeightWatcher.measureVisibleBottom(watcher, view);
            if (elevation != KeyboardHeightWatcher.getKeyboardHeight(watcher)) {
                if (null != view) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // On the delayed path the new height, requestLayout and the stored value all
                    // wait for the delay.
                    // Shrinks are delayed and growth is immediate. With stored 1800, delay 200 and
                    // a new bottom of 1000, the change applies after 200 ms; a new bottom of 2000
                    // applies now. The stored value stays old until then, so layouts during the
                    // delay compare against it.
                    if (elevation < KeyboardHeightWatcher.getKeyboardHeight(watcher)
                            && KeyboardHeightWatcher.getDelay(watcher) > 0L) {
                        // Cancelling before posting restarts the wait on each layout pass during
                        // it: with delay 200 and passes at 0 and 150 ms, the shrink applies at 350
                        // ms.
                        view.removeCallbacks(pendingHeight);
                        pendingHeight = new PostHeightRunnable(this, view, elevation);
                        view.postDelayed(pendingHeight,
                                KeyboardHeightWatcher.getDelay(watcher));
                    } else {
                        // A pending shrink is cancelled here so it cannot later undo this height.
                        view.removeCallbacks(pendingHeight);
                        pendingHeight = null;
                        applyHeight(view, elevation);
                    }
                }
            }
        }
    }

    /**
     * Sets the layout height to the measured visible bottom, so 1000 gives a view 1000 pixels
     * tall, then requests layout and records the value so the next pass sees no change. The view
     * must have layout params.
     */
    public final void applyHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
        KeyboardHeightWatcher.setKeyboardHeight(watcher, height);
    }
}
