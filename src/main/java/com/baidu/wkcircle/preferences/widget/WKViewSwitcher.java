/*
 * Extends ViewAnimator so that stepping forward or back reports the newly shown child and its
 * index to one optional listener. The base class wraps from the last child to the first, so
 * callers use hasNext and hasPrevious to check bounds first.
 */
package com.baidu.wkcircle.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

public class WKViewSwitcher extends ViewAnimator {

    /**
     * Only one listener is held, and setting a new one replaces the old.
     */
    public OnViewSwitchListener listener;

    public WKViewSwitcher(Context context) {
        super(context);
    }

    public WKViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasNext() {
        // With three children this is true at index 0 or 1 and false at 2. With no children the
        // bound is -1, so it returns false.
        return this.getDisplayedChild() < this.getChildCount() - 1;
    }

    public boolean hasPrevious() {
        return this.getDisplayedChild() > 0;
    }

    @Override
    public void showNext() {
        // The listener is called after the super call, so getDisplayedChild already returns the
        // new index.
        super.showNext();
        if (this.listener != null) {
            this.listener.onViewSwitched(this.getCurrentView(), this.getDisplayedChild());
        }

    }

    @Override
    public void showPrevious() {
        super.showPrevious();
        if (this.listener != null) {
            this.listener.onViewSwitched(this.getCurrentView(), this.getDisplayedChild());
        }
    }


    public void setOnViewSwitchListener(OnViewSwitchListener l) {
        this.listener = l;
    }

    public interface OnViewSwitchListener {
        void onViewSwitched(View currentView, int position);
    }
}
