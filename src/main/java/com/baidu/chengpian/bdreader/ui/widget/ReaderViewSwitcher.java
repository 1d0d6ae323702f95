package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

/**
 * Simple {@link ViewAnimator} that will animate between two or more views
 * that have been placed as children.
 */
public class ReaderViewSwitcher extends ViewAnimator {
    private OnViewSwitchListener switchListener;

    public ReaderViewSwitcher(Context context) {
        super(context);
    }

    public ReaderViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Test if it can switch to the next view.
     */
    public boolean canSwitchNext() {
        // ViewAnimator wraps around at either end, so callers use this to stop at the last child
        // instead of cycling to the first.
        return (getDisplayedChild() < getChildCount() - 1);
    }

    /**
     * Test if it can switch to the previous view.
     */
    public boolean canSwitchPrevious() {
        // Returns false on the first child, where showPrevious would wrap to the last one.
        return (getDisplayedChild() > 0);
    }

    public void setOnViewSwitchListener(OnViewSwitchListener listener) {
        switchListener = listener;
    }

    @Override
    public void showNext() {
        // The listener runs after super, so it receives the newly displayed child and its index.
        // setOnViewSwitchListener must be called before any switch, or this throws
        // NullPointerException.
        super.showNext();
        switchListener.onViewSwitched(getCurrentView(), getDisplayedChild());
    }

    @Override
    public void showPrevious() {
        super.showPrevious();
        switchListener.onViewSwitched(getCurrentView(), getDisplayedChild());
    }


    /**
     * Listener to find out when a view has switched.
     */
    public interface OnViewSwitchListener {
        /**
         * Called when a view has been switched.
         *
         * @param view     the view that was switched to
         * @param position the position of the view in the list of children views from its parent
         */
        void onViewSwitched(View view, int position);
    }
}
