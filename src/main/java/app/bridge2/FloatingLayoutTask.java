/*
 * Runnable that asks a floating view to compute its exclusive rectangle from a given view, so the
 * call can be deferred or posted; FloatingClearTask clears that rectangle again.
 */
package app.bridge2;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.ui.widget.WKFloatingView;

class FloatingLayoutTask implements Runnable {
    private final WenkuServiceImpl owner;
    private final WKFloatingView floatingView;
    private final View view;

    FloatingLayoutTask(WenkuServiceImpl owner, WKFloatingView floatingView, View view) {
        this.owner = owner;
        this.floatingView = floatingView;
        this.view = view;
    }

    @Override
    public void run() {
        floatingView.computeExclusiveRect(view);
    }
}
