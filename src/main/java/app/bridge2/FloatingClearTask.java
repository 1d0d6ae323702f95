/*
 * Runnable that clears a floating view's exclusive rectangle; it is the counterpart of
 * FloatingLayoutTask, which computes that rectangle from a view.
 */
package app.bridge2;

import com.baidu.chengpian.uniformcomponent.ui.widget.WKFloatingView;

class FloatingClearTask implements Runnable {
    private final WenkuServiceImpl owner;
    private final WKFloatingView floatingView;

    FloatingClearTask(WenkuServiceImpl owner, WKFloatingView floatingView) {
        this.owner = owner;
        this.floatingView = floatingView;
    }

    @Override
    public void run() {
        floatingView.clearExclusiveRect();
    }
}
