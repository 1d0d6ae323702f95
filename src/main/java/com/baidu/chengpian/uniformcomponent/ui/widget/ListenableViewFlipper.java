/*
 * ViewFlipper that tells an optional OnPageChangeListener which child is shown after each
 * setDisplayedChild call, and so also after showNext and showPrevious.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.baidu.titan.sdk.runtime.FieldHolder;

public class ListenableViewFlipper extends ViewFlipper {
    public transient FieldHolder $fh;
    public OnPageChangeListener pageChangeListener;

    public ListenableViewFlipper(Context context) {
        super(context);
    }

    public ListenableViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDisplayedChild(int displayedChild) {
        super.setDisplayedChild(displayedChild);
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(getDisplayedChild());
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int i);
    }
}
