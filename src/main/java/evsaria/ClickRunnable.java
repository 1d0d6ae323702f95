package evsaria;

import android.view.View;

import com.baidu.chengpian.aigc.widget.WKAigcFloatingView;

/**
 * Runs the floating view's checkViewVisible on its anchor when run;
 * both are fixed at construction.
 */
public final class ClickRunnable implements Runnable {

    public final WKAigcFloatingView floatingView;
    public final View anchorView;

    public ClickRunnable(WKAigcFloatingView floatingView, View anchorView) {
        this.floatingView = floatingView;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        floatingView.checkViewVisible(anchorView);
    }
}
