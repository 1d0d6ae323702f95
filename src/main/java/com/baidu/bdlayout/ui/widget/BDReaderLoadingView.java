/*
 * Shows a looping loading animation: a horizontal LinearLayout holds one WKSurfaceDrawableView and
 * feeds it a frame list of drawables found by name at runtime. Each constructor builds the child.
 * The animation is stopped when the view leaves the window, and a duck-mode flag is passed through
 * to the child.
 */
package com.baidu.bdlayout.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class BDReaderLoadingView extends LinearLayout {
    public WKSurfaceDrawableView loadingView;
    public BDReaderLoadingView(Context context) {
        super(context);
        initLoadingView();
    }

    public BDReaderLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLoadingView();
    }

    public BDReaderLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoadingView();
    }

    private void initLoadingView() {
        loadingView = new WKSurfaceDrawableView(getContext());
        loadingView.setDrableResId(getDrableResourceIds());
        loadingView.setAnimDurTime(50);
        addView(loadingView, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds the frame list wk_bdbook_loading_1 to wk_bdbook_loading_22 in order. getIdentifier
     * returns 0 for any name that is not a drawable in the app package, so a missing frame leaves
     * a 0 entry.
     */
    private int[] getDrableResourceIds() {
        int[] ids = new int[22];
        for (int i = 0; i < ids.length; i++) {
            String name = "wk_bdbook_loading_" + (i + 1);
            ids[i] = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        }
        return ids;
    }

    @Override
    public void onDetachedFromWindow() {
        if (loadingView != null) {
            loadingView.stopAnimation();
        }
        super.onDetachedFromWindow();
    }

    public void setDuckMode(boolean isDuckMode) {
        if (loadingView != null) {
            loadingView.setDuckMode(isDuckMode);
        }
    }
}
